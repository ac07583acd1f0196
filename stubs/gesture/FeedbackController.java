// Stand-in for the ads library's gesture feedback controller: keeps the gesture last applied.
package gesture;

import com.google.android.gms.internal.ads.FeedbackGesture;

public class FeedbackController {
    public FeedbackGesture gesture;
    public boolean enabled;

    public void apply(FeedbackGesture gesture, boolean enabled) {
        this.gesture = gesture;
        this.enabled = enabled;
    }
}
