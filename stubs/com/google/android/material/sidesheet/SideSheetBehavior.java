// Stand-in for Material's side sheet behavior: holds the sheet state, its sizes and offsets and the
// sheet view.
package com.google.android.material.sidesheet;

import java.lang.ref.Reference;

/**
 * The state and measurements of one side sheet.
 */
public class SideSheetBehavior {
    /** Current state. */
    public int state;
    /** Width of the sheet view. */
    public int childWidth;
    /** Width of the parent. */
    public int parentWidth;
    /** Inner edge of the parent. */
    public int parentInnerEdge;
    /** Margin between the sheet and the edge it leaves free. */
    public int innerMargin;
    /** The sheet view, or null before layout. */
    public Reference viewRef;

    /** Sets the state. */
    public void setStateInternal(int state) {
        // Material also notifies callbacks and updates visibility; this stub only stores state.
        this.state = state;
    }
}
