/*
 * Handles row taps for a StateActivity or a SubDisActivity host, picking the branch by the host's
 * type. Each branch shows the activity's interstitial if one is loaded and counts the click. It
 * then reads the tapped row from the activity's own list and starts the next screen with extras.
 */
package handlers;

import android.content.Intent;

import com.dradario.all_village_map.activity.DIstrictActivity;
import com.dradario.all_village_map.activity.StateActivity;
import com.dradario.all_village_map.activity.SubDisActivity;
import com.dradario.all_village_map.activity.VillageActivity;

import models.StateModel;

import utils.ClickCounter;

/**
 * Row taps of two lists: a state opens its districts, a sub-district opens its villages. Each
 * shows the host's loaded interstitial and adds one to the click count first.
 */
public final class ItemClickHandler {
    /**
     * This is typed Object so one field can hold either activity; only the two constructors below
     * set it.
     */
    public final Object host;

    public ItemClickHandler(StateActivity stateActivity) {
        this.host = stateActivity;
    }

    public ItemClickHandler(SubDisActivity subDisActivity) {
        this.host = subDisActivity;
    }

    /**
     * Only the two constructors set the host, so a host that is not a StateActivity is a
     * SubDisActivity.
     */
    public void onItemClick(int position) {
        if (host instanceof StateActivity) {
            StateActivity activity = (StateActivity) host;
            if (activity.interstitialManager != null) {
                activity.interstitialManager.show(activity);
            }
            ClickCounter.increment(activity);
            // The index is read from activity.state, so that list must be in the order the rows
            // show.
            StateModel model = activity.state.get(position);
            Intent intent = new Intent(activity, DIstrictActivity.class);
            intent.putExtra("stateName", model.stateName);
            intent.putExtra("statehindi", model.stateHindi);
            // This passes the tapped row's index in the state list, for example 0 for the first
            // state.
            intent.putExtra("position", position);
            activity.startActivity(intent);
        } else {
            SubDisActivity activity = (SubDisActivity) host;
            if (activity.interstitialManager != null) {
                activity.interstitialManager.show(activity);
            }
            ClickCounter.increment(activity);
            Intent intent = new Intent(activity, VillageActivity.class);
            // The sub-district's cityName goes under "cityName", read from activity.cityList at
            // the same index.
            intent.putExtra("cityName", activity.cityList.get(position).cityName);
            activity.startActivity(intent);
        }
    }
}
