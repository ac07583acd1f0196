/*
 * Ignores the dialog and the pressed button, and starts the settings screen from the activity it
 * was built with.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button that opens the system location settings.
 */
public final class GpsSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public GpsSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The action string is the value of Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
