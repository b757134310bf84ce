// Stand-in for AndroidX ColorUtils: alpha replacement and source-over compositing of ARGB colours.
package colormath;

import android.graphics.Color;

public final class ColorMath {
    /** One reusable XYZ triple per thread. */
    public static final ThreadLocal<double[]> xyzHolder = new ThreadLocal<>();

    private ColorMath() {
    }

    /** color with its alpha replaced by alpha (0-255). */
    public static int withAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /** foreground drawn over background (source-over). */
    public static int composite(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        int alpha = 0xff - ((0xff - bgAlpha) * (0xff - fgAlpha)) / 0xff;
        int red = component(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, alpha);
        int green = component(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, alpha);
        int blue = component(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, alpha);
        return Color.argb(alpha, red, green, blue);
    }

    private static int component(int fg, int fgAlpha, int bg, int bgAlpha, int alpha) {
        if (alpha == 0) {
            return 0;
        }
        return (0xff * fg * fgAlpha + bg * bgAlpha * (0xff - fgAlpha)) / (alpha * 0xff);
    }
}
