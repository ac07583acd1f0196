package listeners;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.dradario.all_village_map.activity.MainActivity;
import com.dradario.all_village_map.location.LocationDetails;
import com.dradario.all_village_map.location.MapDetails;

import utils.ClickCounter;

/**
 * Home screen location cards: while GPS is on, index 0 opens the location details and index 1 the
 * map, each after a loaded interstitial; with GPS off both show the GPS dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final int index;

    public ActionClickListener(MainActivity mainActivity, int index) {
        this.mainActivity = mainActivity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (!mainActivity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mainActivity.showGpsDialog();
            return;
        }
        mainActivity.showInterstitial();
        ClickCounter.increment(mainActivity);
        if (index == 0) {
            mainActivity.startActivity(new Intent(mainActivity, LocationDetails.class));
        } else {
            mainActivity.startActivity(new Intent(mainActivity, MapDetails.class));
        }
    }
}
