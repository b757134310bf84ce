// Stand-in for Material's SnackbarContentLayout: the row that holds the hint bar's message.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Root of the hint bar content layouts. Its first TextView child is the message.
 */
public class SnackbarContentLayout extends LinearLayout {

    public SnackbarContentLayout(Context context) {
        super(context);
    }

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Returns the first TextView child, or null when there is none. */
    public TextView getMessageView() {
        // Material returns the view with id snackbar_text; this stub takes the first TextView
        // child.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                return (TextView) child;
            }
        }
        return null;
    }
}
