// Stand-in for AndroidX ResourcesCompat's cache entry: a colour state list with the configuration
// and theme it was made for.
package resources;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ColorCacheEntry {
    public final ColorStateList value;
    /** A copy, so later changes to the live configuration do not show here. */
    public final Configuration configuration;
    /** The theme's hashCode, 0 without a theme. */
    public final int themeHash;

    public ColorCacheEntry(ColorStateList value, Configuration configuration, Resources.Theme theme) {
        this.value = value;
        this.configuration = new Configuration(configuration);
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
