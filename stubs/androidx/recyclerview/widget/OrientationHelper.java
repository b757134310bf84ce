// Stand-in for RecyclerView's OrientationHelper: child edges and space of a list along its
// orientation.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Measures along one orientation of a view group: 0 horizontal, any other value vertical. Child
 * edges include the child's margins.
 */
public class OrientationHelper {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public final ViewGroup list;
    public final int orientation;

    /**
     * RecyclerView's factory rejects orientations other than HORIZONTAL and VERTICAL; this stub
     * accepts any value.
     */
    public OrientationHelper(ViewGroup list, int orientation) {
        this.list = list;
        this.orientation = orientation;
    }

    /** End edge of child, after its margin. */
    public int getDecoratedEnd(View child) {
        // RecyclerView's helper also counts item decoration insets in both edges; this stub adds
        // margins only.
        ViewGroup.MarginLayoutParams margins = margins(child);
        if (orientation == HORIZONTAL) {
            return child.getRight() + (margins != null ? margins.rightMargin : 0);
        }
        return child.getBottom() + (margins != null ? margins.bottomMargin : 0);
    }

    /** Start edge of child, before its margin. */
    public int getDecoratedStart(View child) {
        ViewGroup.MarginLayoutParams margins = margins(child);
        if (orientation == HORIZONTAL) {
            return child.getLeft() - (margins != null ? margins.leftMargin : 0);
        }
        return child.getTop() - (margins != null ? margins.topMargin : 0);
    }

    /** Start of the list after its padding. */
    public int getStartAfterPadding() {
        return orientation == HORIZONTAL ? list.getPaddingLeft() : list.getPaddingTop();
    }

    /** Space between the start and end paddings. */
    public int getTotalSpace() {
        if (orientation == HORIZONTAL) {
            return list.getWidth() - list.getPaddingLeft() - list.getPaddingRight();
        }
        return list.getHeight() - list.getPaddingTop() - list.getPaddingBottom();
    }

    private static ViewGroup.MarginLayoutParams margins(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) params : null;
    }
}
