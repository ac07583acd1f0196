package app.map.dialog;

import android.view.View;
import android.widget.Toast;

import com.dradario.all_village_map.location.MapDetails;

/**
 * Bottom-sheet button handler; both fields are used in onClick without null checks.
 */
public
class HybridMapSelectListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.a_2 dialog;

    public final MapDetails mapDetails;

    public HybridMapSelectListener(MapDetails mapDetails,
                                   com.google.android.material.bottomsheet.a_2 dialog){
        this.mapDetails = mapDetails;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.mapDetails.googleMap.g(4);
        // Duration 1 is Toast.LENGTH_LONG, and the application context does not depend on the
        // sheet.
        Toast.makeText(this.mapDetails.getApplicationContext(), "Hybride Map is Selected ", 1).show();
        this.dialog.dismiss();
    }
}
