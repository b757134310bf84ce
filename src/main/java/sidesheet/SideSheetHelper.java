/*
 * Gathers static helpers around a side sheet's horizontal geometry. An instance ties a
 * SideSheetBehavior to an edge, and its offset methods read the behavior's parent width, sheet
 * width and inner margin, choosing their formula by whether the edge is 0. The static methods do
 * not touch that state: they map setting names to CSS fragments, read and write default shared
 * preferences, size list scrollbars from the first and last laid-out children, resolve theme
 * attributes and colors, and wrap coroutine context operations. getColorStateListCompat shares a
 * lock-guarded cache keyed by resources and theme with any other user of ColorCache.
 */
package sidesheet;

import notifications.NotificationChecks;
import notifications.NotificationHelper;

import resources.ColorCache;
import resources.ColorCacheEntry;
import resources.ColorCacheKey;
import resources.ColorStateListInflater;
import resources.FrameworkColors;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.OrientationHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.WeakHashMap;

import kotlin.ResultKt;

import net.cydafen.gnetcctvsecond.MainActivity;

import recycler.ListLayout;
import recycler.ListState;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import attrs.ThemeAttributes;

import colorres.ResourceColors;

import colormath.ColorMath;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Each instance pairs one behavior with one edge. None of the static helpers below use either
 * field.
 */
public final class SideSheetHelper {

    // Side Sheet Side
    // 0 = left
    // anything else = right
    public final int edge;

    /**
     * The offset methods read this on every call, so their results follow the behavior's current
     * widths and margin rather than values taken at construction.
     */
    public final SideSheetBehavior behavior;

    public SideSheetHelper(SideSheetBehavior behavior, int edge) {
        this.edge = edge;
        this.behavior = behavior;
    }

    /**
     * Clamped at 0, so a negative sum or difference gives 0. Edge 0 adds the inner margin to the
     * parent's inner edge; the other edge takes the sheet width and the margin off the parent width.
     */
    public int getMaxOffset() {
        switch (edge) {
            case 0:
                return Math.max(0, behavior.parentInnerEdge + behavior.innerMargin);
            default:
                return Math.max(0, behavior.parentWidth - behavior.childWidth - behavior.innerMargin);
        }
    }
    /**
     * Not clamped. On edge 0 this is the negation of the sheet width plus the inner margin, which is
     * negative whenever that sum is positive. On the other edge it is the parent width unchanged.
     */
    public int getHiddenOffset() {
        switch (edge) {
            case 0:
                return -behavior.childWidth - behavior.innerMargin;
            default:
                return behavior.parentWidth;
        }
    }
    /**
     * Offsets by the inner margin away from the view: past its right side on edge 0, before its left side
     * otherwise.
     */
    public int getOuterEdge(View view) {
        switch (edge) {
            case 0:
                return view.getRight() + behavior.innerMargin;
            default:
                return view.getLeft() - behavior.innerMargin;
        }
    }

    /**
     * Maps a size name to a CSS declaration. Unknown names fall back to the same 16px as "normal".
     * A null fontSize throws NullPointerException from equals.
     */
    public static String fontSizeCss(String fontSize) {
        if (fontSize.equals("verysmall")) {
            return "font-size: 8px;";
        }
        else if (fontSize.equals("small")) {
            return "font-size: 12px;";
        }
        else if (fontSize.equals("normal")) {
            return "font-size: 16px;";
        }
        else if (fontSize.equals("large")) {
            return "font-size: 20px;";
        }
        else if (fontSize.equals("verylarge")) {
            return "font-size: 24px;";
        }
        else {
            return "font-size: 16px;";
        }
    }

    /**
     * Returns the closing part of an rgba() call: the alpha value followed by ");". Together with
     * colorNameToRgba it forms a full declaration value, e.g. "rgba(0, 0, 0," plus ".5);" gives
     * "rgba(0, 0, 0,.5);". Unknown names give full opacity.
     */
    public static String alphaCssSuffix(String alpha) {
        if (alpha.equals("hundred")) {
            return "1);";
        }
        else if (alpha.equals("nine")) {
            return ".9);";
        }
        else if (alpha.equals("eight")) {
            return ".8);";
        }
        else if (alpha.equals("seven")) {
            return ".7);";
        }
        else if (alpha.equals("six")) {
            return ".6);";
        }
        else if (alpha.equals("five")) {
            return ".5);";
        }
        else if (alpha.equals("four")) {
            return ".4);";
        }
        else if (alpha.equals("three")) {
            return ".3);";
        }
        else if (alpha.equals("two")) {
            return ".2);";
        }
        else if (alpha.equals("one")) {
            return ".1);";
        }
        else {
            return "1);";
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The message travels as the "page_url" extra. FLAG_ACTIVITY_NEW_TASK lets startActivity work
     * from a context that is not an activity, such as an application or service context.
     */
    public static void openPageActivity(Context context, String message) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("page_url", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // Before API 33 there is no runtime POST_NOTIFICATIONS permission, so the answer comes
        // from NotificationChecks.areEnabled on the helper's manager instead of from the
        // permission check.
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                permission)) {
            return NotificationChecks.areEnabled(new NotificationHelper(context).manager)
                    ? PackageManager.PERMISSION_GRANTED
                    : PackageManager.PERMISSION_DENIED;
        }
        // Checks against this process's own pid and uid, so the answer is for the calling app.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /**
     * Returns min below the range, max above it, and value otherwise, e.g. (15, 0, 10) gives 10
     * and (-3, 0, 10) gives 0. If min exceeds max, values below min still give min, and all others
     * give at most max.
     */
    public static int clampInt(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /**
     * Returns 0 when there are no children or no items, or when either end view is null. Without a
     * smooth scrollbar it counts the positions from start to end inclusive, e.g. positions 3 and 7
     * give 5. With one it returns the end's edge minus the start's, capped by the total space.
     */
    public static int computeIndexSpan(
            ListState state,
            OrientationHelper orientationHelper,
            View startChild,
            View endChild,
            ListLayout layoutManager,
            boolean smoothScrollbarEnabled) {
        if (layoutManager.childCount() == 0
                || state.itemCount() == 0
                || startChild == null
                || endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return Math.abs(ListLayout.positionOf(startChild) - ListLayout.positionOf(endChild)) + 1;
        }

        int laidOutArea =
                orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild);

        return Math.min(orientationHelper.getTotalSpace(), laidOutArea);
    }

    /**
     * Returns 0 in the same empty cases as computeIndexSpan. Without a smooth scrollbar, the
     * offset is the number of items before the visible range. That is the lower position, or the
     * count after the higher position when reversed. For example, 20 items with positions 4 to 9
     * give 4, or 20 - 9 - 1 = 10 when reversed.
     */
    public static int computeScrollOffset(
            ListState state,
            OrientationHelper orientationHelper,
            View startChild,
            View endChild,
            ListLayout layoutManager,
            boolean smoothScrollbarEnabled,
            boolean reversed) {
        if (layoutManager.childCount() == 0
                || state.itemCount() == 0
                || startChild == null
                || endChild == null) {
            return 0;
        }

        // The start and end children may come in either order, so the lower and higher positions
        // are taken explicitly.
        int minPosition = Math.min(ListLayout.positionOf(startChild), ListLayout.positionOf(endChild));
        int maxPosition = Math.max(ListLayout.positionOf(startChild), ListLayout.positionOf(endChild));
        int itemsBefore =
                reversed
                        ? Math.max(0, state.itemCount() - maxPosition - 1)
                        : Math.max(0, minPosition);
        if (!smoothScrollbarEnabled) {
            return itemsBefore;
        }
        // Smooth mode turns item counts into pixels using the average size of the laid-out items.
        int laidOutArea =
                Math.abs(orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild));
        int itemRange = Math.abs(ListLayout.positionOf(startChild) - ListLayout.positionOf(endChild)) + 1;
        // itemRange is at least 1, so the division never divides by zero. Example: 300 over 5
        // items gives 60 per item, so 3 items before contributes 180 before the padding offset
        // term is added.
        float avgSizePerRow = laidOutArea / (float) itemRange;
        // Adds how far the start child sits before the start padding, so the offset moves smoothly
        // within a partly scrolled item. E.g. start padding 0 and a start child at -20 give 180 +
        // 20 = 200.
        return Math.round(itemsBefore * avgSizePerRow + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(startChild)));
    }

    /**
     * Returns 0 in the same empty cases. Without smooth mode the extent is the total item count.
     * With it, the extent is the average pixel size per laid-out item times the item count,
     * truncated toward zero. E.g. 300 pixels over 5 items, with 20 items in all, gives 60 * 20 =
     * 1200.
     */
    public static int computeScrollExtent(
            ListState state,
            OrientationHelper orientationHelper,
            View startChild,
            View endChild,
            ListLayout layoutManager,
            boolean smoothScrollbarEnabled) {
        if (layoutManager.childCount() == 0
                || state.itemCount() == 0
                || startChild == null
                || endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return state.itemCount();
        }

        int laidOutArea = orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild);
        int itemRange = Math.abs(ListLayout.positionOf(startChild) - ListLayout.positionOf(endChild)) + 1;
        return (int) ((laidOutArea / (float) itemRange) * state.itemCount());
    }


    /**
     * Returns this element when its key equals key, else null. A null key fails
     * checkNotNullParameter with an exception before any comparison.
     */
    public static CoroutineContext.Element getIfKeyMatches(CoroutineContext.Element $this, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual($this.getKey(), key) ? $this : null;
    }

    /**
     * A resource reference is turned into that resource's color; otherwise the raw data is used.
     * def is returned when resolve gives null.
     */
    public static int getThemeAttrInt(Context context, int attr, int def) {
        TypedValue tv = ThemeAttributes.resolve(context, attr);
        Integer value = null;
        if (tv != null) {
            if (tv.resourceId != 0) {
                value = ResourceColors.getColor(context, tv.resourceId);
            } else {
                value = tv.data;
            }
        }
        return value != null ? value : def;
    }

    /**
     * Unlike getThemeAttrInt there is no default. Resolution goes through resolveOrThrow, which is
     * passed the view class's canonical name.
     */
    public static int getViewThemeAttrInt(View view, int attrId) {
        Context context = view.getContext();
        TypedValue value = ThemeAttributes.resolveOrThrow(attrId, view.getContext(), view.getClass().getCanonicalName());
        if (value.resourceId != 0) {
            return ResourceColors.getColor(context, value.resourceId);
        } else {
            return value.data;
        }
    }

    /**
     * Looks up a cached list first and inflates and caches it on a miss. Plain colors and failed
     * inflations go to the framework, and that result is not stored in this cache.
     */
    public static ColorStateList getColorStateListCompat(Context context, int id) {
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Cache entries are grouped by resources and theme; each group is a SparseArray keyed by
        // resource id.
        ColorCacheKey key = new ColorCacheKey(res, theme);
        ColorStateList csl = null;
        // Look for a cached entry that still matches the configuration and theme
        synchronized (ColorCache.lock) {
            SparseArray entries = (SparseArray) ColorCache.caches.get(key);
            if (entries != null && entries.size() > 0) {
                ColorCacheEntry entry = (ColorCacheEntry) entries.get(id);
                if (entry != null) {
                    // An entry is stale when the configuration changed or the theme's hash
                    // differs. A stale entry is removed, so the id is resolved again below. A null
                    // theme matches only an entry whose themeHash is 0.
                    if (entry.configuration.equals(res.getConfiguration())
                            && (theme == null && entry.themeHash == 0
                                    || theme != null && entry.themeHash == theme.hashCode())) {
                        csl = entry.value;
                    } else {
                        entries.remove(id);
                    }
                }
            }
        }
        if (csl == null) {
            // One TypedValue per thread is reused for getValue, which avoids an allocation per
            // call without sharing the object across threads.
            ThreadLocal typedValueHolder = ColorCache.typedValueHolder;
            TypedValue value = (TypedValue) typedValueHolder.get();
            if (value == null) {
                value = new TypedValue();
                typedValueHolder.set(value);
            }
            // With resolveRefs true, references are followed, so type describes the final value.
            res.getValue(id, value, true);
            int type = value.type;
            ColorStateList inflated = null;
            // Plain color values are left to the framework
            if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                // Non-color values are read as XML and inflated against the theme. An inflation
                // failure is logged and leaves inflated null, which sends the call to the
                // framework below.
                XmlResourceParser parser = res.getXml(id);
                try {
                    inflated = ColorStateListInflater.inflate(res, parser, theme);
                } catch (Exception e) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                } finally {
                    // The parser is closed on every path, including after a failed inflation.
                    parser.close();
                }
            }
            if (inflated != null) {
                synchronized (ColorCache.lock) {
                    WeakHashMap caches = ColorCache.caches;
                    // The group is looked up again under the lock and created if missing, since
                    // the first lookup's lock was already released.
                    SparseArray entries = (SparseArray) caches.get(key);
                    if (entries == null) {
                        entries = new SparseArray<>();
                        caches.put(key, entries);
                    }
                    entries.append(id, new ColorCacheEntry(inflated, key.resources.getConfiguration(), theme));
                    csl = inflated;
                }
            } else {
                csl = FrameworkColors.getColorStateList(res, id, theme);
            }
        }
        return csl;
    }

    /**
     * Only the int 0 (Color.TRANSPARENT) skips the work and returns false. For other colors alpha
     * is ignored, and the RGB channels are converted to CIE XYZ in a per-thread array. Y, scaled
     * to 0..100, decides the answer. E.g. white gives Y 100, so it is light, while mid grey
     * 128,128,128 gives about 21.6, so it is not.
     */
    public static boolean isLightColor(int color) {
        if (color != Color.TRANSPARENT) {
            ThreadLocal xyzHolder = ColorMath.xyzHolder;
            double[] outXyz = (double[]) xyzHolder.get();
            if (outXyz == null) {
                outXyz = new double[3];
                xyzHolder.set(outXyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (outXyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            // sRGB components to linear values
            double linearRed = red / 255.0;
            // Standard sRGB transfer: a linear segment below 0.04045 and a 2.4 power curve above
            // it.
            linearRed = linearRed < 0.04045 ? linearRed / 12.92 : Math.pow((linearRed + 0.055) / 1.055, 2.4);
            double linearGreen = green / 255.0;
            linearGreen = linearGreen < 0.04045 ? linearGreen / 12.92 : Math.pow((linearGreen + 0.055) / 1.055, 2.4);
            double linearBlue = blue / 255.0;
            linearBlue = linearBlue < 0.04045 ? linearBlue / 12.92 : Math.pow((linearBlue + 0.055) / 1.055, 2.4);
            // These rows are the sRGB-to-XYZ matrix for the D65 white point; only the Y row
            // affects the result.
            outXyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
            outXyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
            outXyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
            // Light when the luminance is above one half
            return outXyz[1] / 100.0 > 0.5;
        }
        return false;
    }

    /**
     * Scales the color's own alpha by alphaRatio, rounds it, and composites the result over
     * backgroundColor. E.g. alpha 200 with ratio 0.5 gives 100 before compositing.
     */
    public static int withAlpha(float alphaRatio, int backgroundColor, int color) {
        int userChosenAlpha = Color.alpha(color);
        float alpha = alphaRatio * userChosenAlpha;
        int translucent = ColorMath.withAlphaComponent(color, Math.round(alpha));
        return ColorMath.composite(translucent, backgroundColor);
    }

    /**
     * Removes this element when its key matches by returning the empty context. Otherwise the
     * element itself stays as the context.
     */
    public static CoroutineContext getByKeyOrDefault(CoroutineContext.Element $this, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return Intrinsics.areEqual($this.getKey(), key) ? EmptyCoroutineContext.INSTANCE : $this;
    }

    public static void walkViewParents(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up the view parents without acting on them
            ViewParent viewParent = textView.getParent();
            while (viewParent instanceof View) {
                viewParent = viewParent.getParent();
            }
        }
    }

    /**
     * context must not be null. Combining is left to CoroutineContext's plus.
     */
    public static CoroutineContext resolveKeyContext(CoroutineContext.Element $this, CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineContext.Element.DefaultImpls.plus($this, context);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBooleanPref(Context context, String keyName) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(keyName, false);
    }

    /**
     * A missing key reads as the empty string.
     */
    public static String getStringPref(Context context, String keyName) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(keyName, "");
    }

    /**
     * A null value throws NullPointerException when it is unboxed for putBoolean. apply updates
     * the in-memory preferences at once and writes to disk asynchronously, so an immediate read
     * sees the new value.
     */
    public static void setBooleanPref(Context context, String keyName, Boolean value) {
        SharedPreferences sharedPrefs =
                PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(keyName, value);
        editor.apply();
    }

    /**
     * apply updates memory at once and persists asynchronously, so a read right after this call
     * sees the new string.
     */
    public static void setStringPref(Context context, String keyName, String value) {
        SharedPreferences sharedPrefs =
                PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(keyName, value);
        editor.apply();
    }

    /**
     * Anything thrown while creating, intercepting or resuming is first given to reporter as a
     * failed result and then rethrown, so both the reporter and the caller see it.
     * What the block itself throws is caught by the coroutine and reaches reporter, its
     * completion, only once, without a rethrow.
     */
    public static void runBlockingWithReport(Function2 context, Continuation f, Continuation reporter) {
        try {
            // Creates the coroutine with reporter as its completion, routes it through its
            // dispatcher via intercepted, and starts it by resuming with Unit.
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(context, f, reporter)), Unit.INSTANCE, null);
        }
        catch (Throwable t) {
            reporter.resumeWith(ResultKt.createFailure(t));
            throw t;
        }
    }

    /**
     * Returns an "rgba(" prefix that ends after the blue component and a comma, awaiting an alpha.
     * Unknown names give white, the same as "white".
     */
    public static String colorNameToRgba(String colorName) {
        if (colorName.equals("white")) {
            return "rgba(255, 255, 255,";
        }
        else if (colorName.equals("black")) {
            return "rgba(0, 0, 0,";
        }
        else if (colorName.equals("darkblue")) {
            return "rgba(3, 35, 180,";
        }
        else if (colorName.equals("blue")) {
            return "rgba(0, 89, 255,";
        }
        else if (colorName.equals("lightblue")) {
            return "rgba(0, 147, 255,";
        }
        else if (colorName.equals("darkgreen")) {
            return "rgba(0, 91, 39,";
        }
        else if (colorName.equals("green")) {
            return "rgba(0, 156, 109,";
        }
        else if (colorName.equals("lightgreen")) {
            return "rgba(2, 228, 160,";
        }
        else if (colorName.equals("red")) {
            return "rgba(255, 0, 0,";
        }
        else if (colorName.equals("orange")) {
            return "rgba(255, 116, 0,";
        }
        else if (colorName.equals("yellow")) {
            return "rgba(255, 255, 0,";
        }
        else if (colorName.equals("violet")) {
            return "rgba(127, 0, 255,";
        }
        else if (colorName.equals("darkgrey")) {
            return "rgba(103, 103, 103,";
        }
        else if (colorName.equals("grey")) {
            return "rgba(128, 128, 128,";
        }
        else if (colorName.equals("lightgrey")) {
            return "rgba(141, 141, 141,";
        }
        else {
            return "rgba(255, 255, 255,";
        }
    }

    /**
     * Pins the element to one corner with zero offsets. Unknown names give the top-left corner,
     * the same as "lefttop".
     */
    public static String positionToCss(String position) {
        if (position.equals("lefttop")) {
            return "left:0;top:0;";
        }
        else if (position.equals("righttop")) {
            return "right:0;top:0;";
        }
        else if (position.equals("leftbottom")) {
            return "left:0;bottom:0;";
        }
        else if (position.equals("rightbottom")) {
            return "right:0;bottom:0;";
        }
        else {
            return "left:0;top:0;";
        }
    }

}
