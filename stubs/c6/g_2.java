// Stand-in for Material's snackbar action wrapper: runs the action's listener, then dismisses the snackbar.
package c6;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class g_2 implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public g_2(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dismiss();
    }
}
