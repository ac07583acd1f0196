/*
 * One class serves both of PinCodeActivity's buttons, told apart by the index fixed at
 * construction; any nonzero index opens PinMainActivity, and that intent is also kept in the
 * activity's intent field.
 */
package helpers;

import android.content.Intent;
import android.view.View;

import com.dradario.all_village_map.codes.PinCodeActivity;
import com.dradario.all_village_map.codes.PinMainActivity;

import utils.ClickCounter;

/**
 * PinCodeActivity's clicks: index 0 goes back, index 1 opens the list of states.
 */
public final class PinCodeClickListener implements View.OnClickListener {
    public final PinCodeActivity activity;
    public final int index;

    public PinCodeClickListener(PinCodeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            activity.onBackPressed();
        } else {
            // PinInterstitialCallback writes null here after a failed load, so the ad is skipped
            // then.
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            }
            ClickCounter.increment(activity);
            activity.intent = new Intent(activity, PinMainActivity.class);
            activity.startActivity(activity.intent);
        }
    }
}
