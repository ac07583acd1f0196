/*
 * Unlike ActionClickListener, it checks nothing before opening: every tap calls
 * MainActivity.showInterstitial, bumps the shared ClickCounter, then starts a screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.dradario.all_village_map.activity.MainActivity;
import com.dradario.all_village_map.activity.StateActivity;
import com.dradario.all_village_map.codes.CodesActivity;

import utils.ClickCounter;

/**
 * Home screen cards: index 0 opens the states, index 1 the codes, each after a loaded interstitial.
 */
public final class CardClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final int index;

    public CardClickListener(MainActivity mainActivity, int index) {
        this.mainActivity = mainActivity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Delegated to MainActivity, which decides what, if anything, is shown.
        mainActivity.showInterstitial();
        ClickCounter.increment(mainActivity);
        // Any index other than 0 opens CodesActivity.
        if (index == 0) {
            mainActivity.startActivity(new Intent(mainActivity, StateActivity.class));
        } else {
            mainActivity.startActivity(new Intent(mainActivity, CodesActivity.class));
        }
    }
}
