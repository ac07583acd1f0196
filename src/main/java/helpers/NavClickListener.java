/*
 * One class serves both of CodesActivity's buttons, told apart by the index fixed at construction;
 * any index other than 0 behaves like 1.
 */
package helpers;

import android.content.Intent;
import android.view.View;

import com.dradario.all_village_map.codes.CodesActivity;
import com.dradario.all_village_map.codes.PinCodeActivity;

import utils.ClickCounter;

/**
 * CodesActivity's clicks: index 0 goes back, index 1 opens the pin code menu.
 */
public final class NavClickListener implements View.OnClickListener {
    public final CodesActivity activity;
    public final int index;

    public NavClickListener(CodesActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0) {
            activity.onBackPressed();
        } else {
            // A held ad is shown before the tap is counted and the pin code menu starts; with
            // none, the screen opens without one.
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            }
            ClickCounter.increment(activity);
            activity.startActivity(new Intent(activity, PinCodeActivity.class));
        }
    }
}
