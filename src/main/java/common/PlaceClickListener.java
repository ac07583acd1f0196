/*
 * On a PlaceActivity row tap, takes the office at that index of activity.places, shows the loaded
 * interstitial if any, and counts the click. It then opens PostOfficeActivity with "key", "name"
 * and "type" extras.
 */
package common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dradario.all_village_map.codes.PlaceActivity;
import com.dradario.all_village_map.codes.PostOfficeActivity;

import core.BundleUtils;
import utils.ClickCounter;

/** A post office row of PlaceActivity opens that office's details. */
public final class PlaceClickListener implements AdapterView.OnItemClickListener {
    public final PlaceActivity activity;

    public PlaceClickListener(PlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index refers to activity.places, so that list must match the rows on screen.
        PlaceItem office = activity.places.get(position);
        Bundle extras = BundleUtils.of("key", office.key, "name", office.label);
        // Here "type" is always "post".
        extras.putString("type", "post");
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
        ClickCounter.increment(activity);
        // The intent is kept on the activity's intent field before starting it.
        activity.intent = new Intent(activity, PostOfficeActivity.class).putExtras(extras);
        activity.startActivity(activity.intent);
    }
}
