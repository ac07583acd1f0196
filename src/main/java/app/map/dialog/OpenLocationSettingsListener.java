/*
 * On a dialog click, opens the system location source settings screen through the LocationDetails
 * given at construction.
 */
package app.map.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.dradario.all_village_map.location.LocationDetails;

import java.util.Objects;

public final class OpenLocationSettingsListener implements DialogInterface.OnClickListener {
    public final LocationDetails locationDetails;

    public OpenLocationSettingsListener(LocationDetails locationDetails) {
        this.locationDetails = locationDetails;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Throws NullPointerException when built with null, before any intent is created.
        Objects.requireNonNull(locationDetails);
        locationDetails.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
