/*
 * On a district tap, shows DIstrictActivity's loaded interstitial if any, counts the click, then
 * opens SubDisActivity for the district at that index of the activity's districts list.
 */
package clicks;

import android.content.Intent;

import com.dradario.all_village_map.activity.DIstrictActivity;
import com.dradario.all_village_map.activity.SubDisActivity;

import utils.ClickCounter;

/**
 * A district tap opens its sub-districts, after the screen's loaded interstitial.
 */
public final class DistrictClickListener {
    public final DIstrictActivity activity;

    public DistrictClickListener(DIstrictActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(int position) {
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
        ClickCounter.increment(activity);
        Intent intent = new Intent(activity, SubDisActivity.class);
        // The district's name is sent under the extra key "stateName".
        intent.putExtra("stateName", activity.districts.get(position).name);
        activity.startActivity(intent);
    }
}
