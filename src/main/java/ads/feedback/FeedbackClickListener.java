/*
 * Turns a dialog click into a feedback gesture: the shared selection is matched against the shake
 * and flick markers, and the result is applied through the host's controller before the host is
 * dismissed.
 */
package ads.feedback;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.FeedbackGesture;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import gesture.FeedbackController;

public final class FeedbackClickListener implements DialogInterface.OnClickListener {
    public final AtomicInteger selection;
    public final int unselectedValue;
    public final FeedbackHost owner;
    public final int shakeValue;
    public final int flickValue;

    /**
     * The selection holder is kept by reference, so values set on it after construction are what
     * the click sees.
     */
    public FeedbackClickListener(FeedbackHost owner, AtomicInteger selection, int unselectedValue, int shakeValue, int flickValue) {
        this.owner = owner;
        this.selection = selection;
        this.unselectedValue = unselectedValue;
        this.shakeValue = shakeValue;
        this.flickValue = flickValue;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Objects.requireNonNull(owner);
        // Apply the chosen gesture only if the selection was changed from its initial value
        if (selection.get() != unselectedValue) {
            FeedbackController controller;
            FeedbackGesture feedbackType;
            // Shake is tested first, so if shakeValue equals flickValue the choice is shake; e.g.
            // unselected -1, shake 0, flick 1 and selection 2 falls through to NONE.
            if (selection.get() == shakeValue) {
                controller = owner.controller;
                feedbackType = FeedbackGesture.SHAKE;
            } else if (selection.get() == flickValue) {
                controller = owner.controller;
                feedbackType = FeedbackGesture.FLICK;
            } else {
                controller = owner.controller;
                feedbackType = FeedbackGesture.NONE;
            }
            controller.apply(feedbackType, true);
        }
        // Runs even when nothing was selected, so the dialog closes in both cases.
        owner.dismiss();
    }
}
