/*
 * Maps a tapped row to the next screen by indexing the host's own backing list with the row
 * position, so that list must hold the rows in the order the adapter shows them. Extras carry
 * "key" and "name" for the target in every branch. The state and district branches show a held
 * interstitial, count the tap, and store the intent on the activity before starting it; the search
 * branch skips the ad and stores no intent. With a host of any other type, the tap does nothing.
 */
package helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dradario.all_village_map.codes.NewDistrictActivity;
import com.dradario.all_village_map.codes.PinMainActivity;
import com.dradario.all_village_map.codes.PinSearchActivity;
import com.dradario.all_village_map.codes.PlaceActivity;
import com.dradario.all_village_map.codes.PostOfficeActivity;

import common.PlaceItem;
import core.BundleUtils;
import utils.ClickCounter;

/**
 * One row listener for three lists: a state of PinMainActivity opens its districts, a district of
 * NewDistrictActivity opens its post offices, a result of PinSearchActivity opens that office.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity host;

    public ItemClickListener(Activity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (host instanceof PinMainActivity) {
            PinMainActivity activity = (PinMainActivity) host;
            StateItem state = activity.states.get(position);
            Bundle extras = BundleUtils.of("key", state.slug, "name", state.name);
            // The row position, not a value from StateItem, goes out as "id".
            extras.putInt("id", position);
            // A failed load calls keep(null), so this check skips the ad after a failure.
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            }
            ClickCounter.increment(activity);
            activity.intent = new Intent(activity, NewDistrictActivity.class).putExtras(extras);
            activity.startActivity(activity.intent);
        } else if (host instanceof NewDistrictActivity) {
            NewDistrictActivity activity = (NewDistrictActivity) host;
            DistrictItem district = activity.districts.get(position);
            if (activity.interstitialAd != null) {
                activity.interstitialAd.show(activity);
            }
            ClickCounter.increment(activity);
            activity.intent = new Intent(activity, PlaceActivity.class)
                    .putExtras(BundleUtils.of("key", district.path, "name", district.name));
            activity.startActivity(activity.intent);
        } else if (host instanceof PinSearchActivity) {
            PinSearchActivity activity = (PinSearchActivity) host;
            PlaceItem office = activity.results.get(position);
            Bundle extras = BundleUtils.of("key", office.key, "name", office.label);
            extras.putString("type", "post");
            ClickCounter.increment(activity);
            activity.startActivity(new Intent(activity, PostOfficeActivity.class).putExtras(extras));
        }
    }
}
