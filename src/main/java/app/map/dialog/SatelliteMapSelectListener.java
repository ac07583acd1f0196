package app.map.dialog;

import android.view.View;
import android.widget.Toast;

import com.dradario.all_village_map.location.MapDetails;

/**
 * The four select listeners differ only in the value passed to g and the toast text.
 */
public
class SatelliteMapSelectListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.a_2 dialog;

    public final MapDetails mapDetails;

    public SatelliteMapSelectListener(MapDetails mapDetails,
                                      com.google.android.material.bottomsheet.a_2 dialog){
        this.mapDetails = mapDetails;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Passes 2; the hybrid, terrain and normal listeners pass 4, 3 and 1.
        this.mapDetails.googleMap.g(2);
        Toast.makeText(this.mapDetails.getApplicationContext(), "Statellite Map is Selected ", 1).show();
        // Dismissed last, after the toast has been shown.
        this.dialog.dismiss();
    }
}
