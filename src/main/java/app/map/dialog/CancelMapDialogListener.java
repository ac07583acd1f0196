/*
 * A single shared instance cancels any dialog it is attached to, whatever button fired.
 */
package app.map.dialog;

import android.content.DialogInterface;

public final class CancelMapDialogListener implements DialogInterface.OnClickListener {
    public static final CancelMapDialogListener INSTANCE = new CancelMapDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
