// Stand-in for AndroidX ViewCompat's static map of per-view data.
package viewsupport;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    /** Data kept per view while the view lives. */
    public static final WeakHashMap<View, Object> weakMap = new WeakHashMap<>();

    private ViewSupport() {
    }
}
