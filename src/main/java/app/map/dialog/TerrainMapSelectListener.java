package app.map.dialog;

import android.view.View;
import android.widget.Toast;

import com.dradario.all_village_map.location.MapDetails;

/**
 * Nothing is checked before calling g, so repeated clicks repeat both the call and the toast.
 */
public
class TerrainMapSelectListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.a_2 dialog;

    public final MapDetails mapDetails;

    public TerrainMapSelectListener(MapDetails mapDetails,
                                    com.google.android.material.bottomsheet.a_2 dialog){
        this.mapDetails = mapDetails;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.mapDetails.googleMap.g(3);
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.mapDetails.getApplicationContext(), "Terrain Map is Selected ", 1).show();
        dialog.dismiss();
    }
}
