// Stand-in for AndroidX ResourcesCompat's colour-state-list cache and its per-thread TypedValue.
package resources;

import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class ColorCache {
    /** Guards caches. */
    public static final Object lock = new Object();
    /** Per Resources and Theme pair, the cached lists by resource id. */
    public static final WeakHashMap<ColorCacheKey, SparseArray<ColorCacheEntry>> caches =
            new WeakHashMap<>(0);
    /** One reusable TypedValue per thread. */
    public static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();

    private ColorCache() {
    }
}
