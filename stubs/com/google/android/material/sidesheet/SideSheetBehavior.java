// Stand-in for Material's side sheet behavior: holds the sheet state, its sizes and offsets and the
// sheet view, under the short names of a shrunk build.
package com.google.android.material.sidesheet;

import java.lang.ref.Reference;

/**
 * The state and measurements of one side sheet.
 */
public class SideSheetBehavior {
    /** Current state. */
    public int h;
    /** Width of the sheet view. */
    public int l;
    /** Width of the parent. */
    public int m;
    /** Inner edge of the parent. */
    public int n;
    /** Margin between the sheet and the edge it leaves free. */
    public int o;
    /** The sheet view, or null before layout. */
    public Reference p;

    /** Sets the state. */
    public void r(int state) {
        h = state;
    }
}
