// Stand-in for AndroidX's framework fallback for colour state lists.
package resources;

import android.content.res.ColorStateList;
import android.content.res.Resources;

public final class FrameworkColors {
    private FrameworkColors() {
    }

    /** The framework's list for id under theme. */
    public static ColorStateList getColorStateList(Resources res, int id, Resources.Theme theme) {
        return res.getColorStateList(id, theme);
    }
}
