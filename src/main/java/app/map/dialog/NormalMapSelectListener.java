/*
 * On a click, sets the map held by MapDetails to the normal type, shows a long toast, then
 * dismisses its bottom sheet.
 */
package app.map.dialog;

import android.view.View;
import android.widget.Toast;

import com.dradario.all_village_map.location.MapDetails;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public
class NormalMapSelectListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public final MapDetails mapDetails;

    public NormalMapSelectListener(MapDetails mapDetails,
                                   BottomSheetDialog dialog){
        this.mapDetails = mapDetails;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // googleMap is read at click time and is not checked for null, so it must be set before
        // this runs.
        this.mapDetails.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        Toast.makeText(this.mapDetails.getApplicationContext(), "Normal Map is Selected ", Toast.LENGTH_LONG).show();
        this.dialog.dismiss();
    }
}
