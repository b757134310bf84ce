// Stand-in for Material's theme attribute resolver.
package attrs;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {
    private ThemeAttributes() {
    }

    /** The value attr resolves to in context's theme, or null when the theme does not set it. */
    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /** Like resolve, but an unresolved attribute throws, naming the view that needs it. */
    public static TypedValue resolveOrThrow(int attr, Context context, String viewName) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(viewName + " requires a value for the attribute 0x"
                    + Integer.toHexString(attr) + " to be set in your app theme.");
        }
        return value;
    }
}
