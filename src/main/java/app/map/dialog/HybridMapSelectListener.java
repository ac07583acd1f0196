/*
 * On a click, switches the map held by MapDetails to hybrid, shows a long toast and dismisses the
 * bottom sheet given at construction.
 */
package app.map.dialog;

import android.view.View;
import android.widget.Toast;

import com.dradario.all_village_map.location.MapDetails;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public
class HybridMapSelectListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public final MapDetails mapDetails;

    public HybridMapSelectListener(MapDetails mapDetails,
                                   BottomSheetDialog dialog){
        this.mapDetails = mapDetails;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Acts on the fields, not on the clicked view, so each listener is bound to one map holder
        // and one sheet.
        this.mapDetails.googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // The application context does not depend on the sheet.
        Toast.makeText(this.mapDetails.getApplicationContext(), "Hybride Map is Selected ", Toast.LENGTH_LONG).show();
        this.dialog.dismiss();
    }
}
