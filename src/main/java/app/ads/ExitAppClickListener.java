/*
 * Click handler that closes StartActivity and the activities below it that share its affinity,
 * then dismisses the given dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.dradario.all_village_map.activity.StartActivity;

public final class ExitAppClickListener implements View.OnClickListener {
    public final StartActivity startActivity;
    public final Dialog dialog;

    public ExitAppClickListener(StartActivity startActivity, Dialog dialog) {
        this.startActivity = startActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        startActivity.finishAffinity();
        dialog.dismiss();
    }
}
