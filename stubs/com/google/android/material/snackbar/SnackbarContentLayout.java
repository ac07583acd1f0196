// Stand-in for Material's snackbar content layout: a row holding the message text and the action button.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The first child: the message. */
    public TextView getMessageView() {
        return (TextView) getChildAt(0);
    }

    /** The second child: the action button. */
    public Button getActionView() {
        return (Button) getChildAt(1);
    }
}
