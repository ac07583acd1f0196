/*
 * Sets the map to satellite imagery on a click, reports it with a long toast and closes the bottom
 * sheet.
 */
package app.map.dialog;

import android.view.View;
import android.widget.Toast;

import com.dradario.all_village_map.location.MapDetails;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The four select listeners differ only in the map type they set and the toast text.
 */
public
class SatelliteMapSelectListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public final MapDetails mapDetails;

    public SatelliteMapSelectListener(MapDetails mapDetails,
                                      BottomSheetDialog dialog){
        this.mapDetails = mapDetails;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The map and the sheet both come from the constructor arguments, so any view can trigger
        // this listener.
        this.mapDetails.googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        Toast.makeText(this.mapDetails.getApplicationContext(), "Statellite Map is Selected ", Toast.LENGTH_LONG).show();
        // Dismiss runs last, so if setMapType threw, the sheet would stay open.
        this.dialog.dismiss();
    }
}
