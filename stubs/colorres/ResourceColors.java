// Stand-in for AndroidX ContextCompat's colour lookup.
package colorres;

import android.content.Context;

public final class ResourceColors {
    private ResourceColors() {
    }

    /** The colour resource id, styled by context's theme. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
