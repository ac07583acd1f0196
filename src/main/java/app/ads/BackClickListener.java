/*
 * Routes a single click handler by the host's runtime type. A Dialog is dismissed. CodesActivity
 * or PinCodeActivity each show their loaded interstitial if there is one, bump ClickCounter, then
 * start the next screen. The pin screen also passes its typed text. Any other host is treated as
 * an Activity and sent back.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dradario.all_village_map.codes.CodesActivity;
import com.dradario.all_village_map.codes.PinCodeActivity;
import com.dradario.all_village_map.codes.PinSearchActivity;
import com.dradario.all_village_map.codes.STDCodesActivity;

import utils.ClickCounter;

/**
 * One listener for several hosts: a dialog closes; CodesActivity's STD card opens the STD codes;
 * PinCodeActivity's search card opens the search for the typed pin; any other activity goes back.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object host;

    public BackClickListener(Object host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Dialog is tested first; the order only matters for types that match more than one
        // branch.
        if (host instanceof Dialog) {
            ((Dialog) host).dismiss();
        } else if (host instanceof CodesActivity) {
            CodesActivity activity = (CodesActivity) host;
            // The ad is shown and the next activity started in the same click; a null ad skips
            // straight to the count and navigation.
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            }
            ClickCounter.increment(activity);
            activity.startActivity(new Intent(activity, STDCodesActivity.class));
        } else if (host instanceof PinCodeActivity) {
            PinCodeActivity activity = (PinCodeActivity) host;
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            }
            ClickCounter.increment(activity);
            // The intent is stored on the activity's own field, not a local.
            activity.intent = new Intent(activity, PinSearchActivity.class);
            // The pin field's text is read at tap time and can be empty; it goes under
            // "search_term".
            activity.intent.putExtra("search_term", activity.pinInput.getText().toString());
            activity.startActivity(activity.intent);
        } else {
            ((Activity) host).onBackPressed();
        }
    }
}
