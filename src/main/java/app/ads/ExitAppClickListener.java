package app.ads;

import android.app.Dialog;
import android.view.View;

import com.dradario.all_village_map.activity.StartActivity;

/**
 * Exit button of a dialog shown over StartActivity.
 */
public final class ExitAppClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;

    public ExitAppClickListener(StartActivity startActivity, Dialog dialog) {
        this.activity = startActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StartActivity startActivity = this.activity;
        Dialog dialog = this.dialog;
        int i = StartActivity.NATIVE_AD_INDEX;
        // Finishes this activity and every activity below it in the task with the same affinity,
        // then dismisses the dialog.
        startActivity.finishAffinity();
        dialog.dismiss();
    }
}
