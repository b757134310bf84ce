// Stand-in for AndroidX ResourcesCompat's cache key: a Resources and Theme pair.
package resources;

import android.content.res.Resources;

import java.util.Objects;

public final class ColorCacheKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ColorCacheKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColorCacheKey)) {
            return false;
        }
        ColorCacheKey other = (ColorCacheKey) o;
        return resources.equals(other.resources) && Objects.equals(theme, other.theme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resources, theme);
    }
}
