/*
 * Switches the map held by MapDetails to terrain on a click, then shows a toast and closes the
 * sheet passed in at construction.
 */
package app.map.dialog;

import android.view.View;
import android.widget.Toast;

import com.dradario.all_village_map.location.MapDetails;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Nothing is checked before calling setMapType, so repeated clicks repeat both the call and the toast.
 */
public
class TerrainMapSelectListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public final MapDetails mapDetails;

    public TerrainMapSelectListener(MapDetails mapDetails,
                                    BottomSheetDialog dialog){
        this.mapDetails = mapDetails;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The field is read at click time, so a map assigned to MapDetails after construction is
        // still the one changed.
        this.mapDetails.googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        Toast.makeText(this.mapDetails.getApplicationContext(), "Terrain Map is Selected ", Toast.LENGTH_LONG).show();
        // Dismissing a sheet that is already closed leaves it closed.
        dialog.dismiss();
    }
}
