// Stand-in for RecyclerView's layout manager: the child count of a list and a child's position.
package recycler;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;

/**
 * The laid-out children of one list view group.
 */
public class ListLayout {
    public final ViewGroup list;

    public ListLayout(ViewGroup list) {
        this.list = list;
    }

    /** Number of children laid out. */
    public int childCount() {
        return list.getChildCount();
    }

    /**
     * Adapter position of view: AdapterView's answer when its parent is one, else its index in its
     * parent; -1 without a parent.
     */
    public static int positionOf(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof AdapterView) {
            return ((AdapterView) parent).getPositionForView(view);
        }
        if (parent instanceof ViewGroup) {
            return ((ViewGroup) parent).indexOfChild(view);
        }
        return -1;
    }
}
