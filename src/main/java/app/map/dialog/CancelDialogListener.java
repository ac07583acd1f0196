package app.map.dialog;

import android.content.DialogInterface;

import com.dradario.all_village_map.location.LocationDetails;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so this one shared instance serves every dialog.
     */
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int requestCode = LocationDetails.REQUEST_CODE;
        // cancel() runs any registered cancel listener and then dismisses.
        dialog.cancel();
    }
}
