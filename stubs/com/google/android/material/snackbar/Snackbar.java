// Stand-in for Material's Snackbar: a bar added to its parent while shown and removed when dismissed.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class Snackbar {

    /** The styles of the snackbar's button and text: both set in the theme picks the mtrl layout. */
    public static final int[] s = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};

    public final ViewGroup parent;
    /** The bar itself; its only child is the content layout. */
    public final FrameLayout c;
    /** Duration: g_2.LENGTH_INDEFINITE, g_2.LENGTH_SHORT, g_2.LENGTH_LONG or milliseconds. */
    public int e;
    /** Whether the action is shown. */
    public boolean r;

    /** What the manager calls to show and to dismiss this snackbar. */
    public final g_2.b_2 m = new g_2.b_2() {
        @Override
        public void show() {
            if (c.getParent() == null) {
                parent.addView(c, parent instanceof CoordinatorLayout
                        ? newCoordinatorParams()
                        : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(c);
            g_2.b().onDismissed(this);
        }
    };

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentLayout) {
        this.parent = parent;
        this.c = new FrameLayout(context);
        this.c.addView(content);
    }

    public int i() {
        return e;
    }

    /** Dismisses this snackbar (shown or queued) because its action was tapped. */
    public void dismiss() {
        g_2.b().dismiss(m, g_2.DISMISS_EVENT_ACTION);
    }

    private static CoordinatorLayout.LayoutParams newCoordinatorParams() {
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        return params;
    }
}
