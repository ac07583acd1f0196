package app.map.dialog;

import android.view.View;
import android.widget.Toast;

import com.dradario.all_village_map.location.MapDetails;

/**
 * Handles one option of the sheet; map screen and sheet must be set before any click.
 */
public
class NormalMapSelectListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.a_2 dialog;

    public final MapDetails mapDetails;

    public NormalMapSelectListener(MapDetails mapDetails,
                                   com.google.android.material.bottomsheet.a_2 dialog){
        this.mapDetails = mapDetails;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.mapDetails.googleMap.g(1);
        Toast.makeText(this.mapDetails.getApplicationContext(), "Normal Map is Selected ", 1).show();
        // Dismisses the sheet given at construction, not the clicked view.
        this.dialog.dismiss();
    }
}
