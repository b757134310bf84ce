// Stand-in for AndroidX ColorUtils' alpha setter as Material's shadow renderer uses it.
package colors;

import colormath.ColorMath;

public final class ColorAlpha {
    private ColorAlpha() {
    }

    /** color with its alpha replaced by alpha (0-255). */
    public static int withAlpha(int color, int alpha) {
        return ColorMath.withAlphaComponent(color, alpha);
    }
}
