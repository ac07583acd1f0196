/*
 * Holds no state, so one shared INSTANCE can serve any dialog; which button was pressed is
 * ignored.
 */
package listeners;

import android.content.DialogInterface;

/**
 * Dialog button that cancels the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
