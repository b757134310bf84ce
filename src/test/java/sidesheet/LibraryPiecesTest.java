/*
 * Robolectric tests of the helpers statically imported from SideSheetHelper and of the small
 * classes beside them. They cover side sheet offsets and state changes on a SideSheetBehavior
 * whose fields are set directly, list scroll metrics computed from laid-out child views, theme
 * colors and the static ColorCache, color blending, coroutine context helpers and
 * runBlockingWithReport. Permission checks, clampInt, ShadowPaints and ServiceSupplier are tested
 * too. Each expected value is worked out from the inputs the test builds, so a change to a
 * helper's arithmetic shows up here as a changed number. ColorCache.caches is static and shared,
 * so the test that uses it clears it first.
 */
package sidesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sidesheet.SideSheetHelper.*;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.Parcel;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.AbsSavedState;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.OrientationHelper;
import app.provider.ServiceSupplier;
import com.google.android.material.sidesheet.SideSheetBehavior;
import components.ComponentInstance;
import components.InstanceHolder;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.NonCancellable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recycler.ListLayout;
import recycler.ListState;
import resources.ColorCache;
import resources.ColorCacheEntry;
import resources.ColorCacheKey;
import services.ServiceInstance;
import ui.shadow.ShadowPaints;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sideSheetOffsetsOnBothEdges() {
        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.childWidth = 100;
        behavior.parentWidth = 400;
        behavior.parentInnerEdge = 10;
        behavior.innerMargin = 20;
        SideSheetHelper left = new SideSheetHelper(behavior, 0);
        SideSheetHelper right = new SideSheetHelper(behavior, 1);
        View sheet = new View(app);
        sheet.layout(30, 0, 130, 50);
        // The left values match 30 = parentInnerEdge 10 + innerMargin 20, a hidden offset of -120
        // = -(childWidth 100 + margin 20), and an outer edge of 150 = sheet right 130 + margin 20.
        assertEquals(30, left.getMaxOffset());
        assertEquals(-120, left.getHiddenOffset());
        assertEquals(150, left.getOuterEdge(sheet));
        // The right values match 280 = parentWidth 400 - childWidth 100 - margin 20, a hidden
        // offset at the parent width of 400, and an outer edge of 10 = sheet left 30 - margin 20.
        assertEquals(280, right.getMaxOffset());
        assertEquals(400, right.getHiddenOffset());
        assertEquals(10, right.getOuterEdge(sheet));
        // Negative sums clamp at 0 on both edges
        behavior.parentInnerEdge = -50;
        behavior.parentWidth = 50;
        // The left sum is now -50 + 20 = -30 and the right one 50 - 100 - 20 = -70, and each comes
        // out as 0.
        assertEquals(0, left.getMaxOffset());
        assertEquals(0, right.getMaxOffset());
    }

    @Test
    public void savedStateKeepsSheetStateThroughParcel() {
        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.state = 5;
        Parcel parcel = Parcel.obtain();
        new SideSheetSavedState(AbsSavedState.EMPTY_STATE, behavior).writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the written data; otherwise createFromParcel
        // would read from the end.
        parcel.setDataPosition(0);
        SideSheetSavedState read = SideSheetSavedState.CREATOR.createFromParcel(parcel);
        // The sheet state 5 survives the round trip.
        assertEquals(5, read.sheetState);
    }

    @Test
    public void stateSetterRejectsDraggingAndSettlingAndSettlesOthers() {
        SideSheetBehavior behavior = new SideSheetBehavior();
        // Dragging (1) and settling (2) are rejected with a message naming the state before
        // anything changes, so the behavior keeps its initial state 0.
        String dragging = assertThrows(IllegalArgumentException.class,
                () -> new SideSheetStateSetter(behavior, 1).perform(null)).getMessage();
        String settling = assertThrows(IllegalArgumentException.class,
                () -> new SideSheetStateSetter(behavior, 2).perform(null)).getMessage();
        assertTrue(dragging, dragging.contains("STATE_DRAGGING"));
        assertTrue(settling, settling.contains("STATE_SETTLING"));
        assertEquals(0, behavior.state);
        // No sheet view: straight to the behavior
        assertTrue(new SideSheetStateSetter(behavior, 3).perform(null));
        assertEquals(3, behavior.state);
        // Attached sheet whose parent still waits for layout: settles after it
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View sheet = new View(activity);
        parent.addView(sheet);
        activity.setContentView(parent);
        // viewRef points at the sheet and the parent still waits for layout, so perform returns
        // true but the state stays at 3 until the main looper is idled, which applies 4.
        behavior.viewRef = new WeakReference<>(sheet);
        assertTrue(parent.isLayoutRequested());
        assertTrue(new SideSheetStateSetter(behavior, 4).perform(sheet));
        assertEquals(3, behavior.state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, behavior.state);
        // Parent laid out: settles at once
        assertFalse(parent.isLayoutRequested());
        assertTrue(new SideSheetStateSetter(behavior, 5).perform(sheet));
        assertEquals(5, behavior.state);
    }

    @Test
    public void listScrollMetrics() {
        FrameLayout list = new FrameLayout(app);
        // The list is 1000px tall with no padding; child i spans (i-3)*60-20 to (i-2)*60-20, so
        // start (index 3) spans -20 to 40 and end (index 7) spans 220 to 280, and ListState(50)
        // holds 50 items.
        list.layout(0, 0, 100, 1000);
        for (int i = 0; i < 8; i++) {
            View child = new View(app);
            list.addView(child);
            // Rows 60px tall; position 3 starts 20px above the top
            child.layout(0, (i - 3) * 60 - 20, 100, (i - 2) * 60 - 20);
        }
        OrientationHelper helper = new OrientationHelper(list, OrientationHelper.VERTICAL);
        ListLayout layout = new ListLayout(list);
        ListState state = new ListState(50);
        View start = list.getChildAt(3);
        View end = list.getChildAt(7);
        // Zero cases: no children, no items, a missing end view
        ListLayout empty = new ListLayout(new FrameLayout(app));
        assertEquals(0, computeIndexSpan(state, helper, start, end, empty, false));
        assertEquals(0, computeScrollOffset(new ListState(0), helper, start, end,
                layout, false, false));
        assertEquals(0, computeScrollExtent(state, helper, start, null, layout, true));
        // Counted in items
        assertEquals(5, computeIndexSpan(state, helper, start, end, layout, false));
        assertEquals(3, computeScrollOffset(state, helper, start, end, layout, false, false));
        assertEquals(42, computeScrollOffset(state, helper, start, end, layout, false, true));
        assertEquals(50, computeScrollExtent(state, helper, start, end, layout, false));
        // Smooth: 300px over 5 items, 60px a row
        assertEquals(300, computeIndexSpan(state, helper, start, end, layout, true));
        assertEquals(3 * 60 + 20, computeScrollOffset(state, helper, start, end,
                layout, true, false));
        assertEquals(3000, computeScrollExtent(state, helper, start, end, layout, true));
        // The span is capped by the space inside the paddings
        list.setPadding(0, 0, 0, 900);
        // A bottom padding of 900 leaves 1000 - 900 = 100px, so the smooth span drops from 300 to
        // 100.
        assertEquals(100, computeIndexSpan(state, helper, start, end, layout, true));
    }

    @Test
    public void themeColorsAndColorStateListCache() {
        TypedValue expected = new TypedValue();
        assertTrue(app.getTheme().resolveAttribute(android.R.attr.textColorPrimary, expected, true));
        // The expected value is the default color of the list that textColorPrimary resolves to in
        // the app theme.
        assertEquals(app.getColorStateList(expected.resourceId).getDefaultColor(),
                getThemeAttrInt(app, android.R.attr.textColorPrimary, 7));
        // layout_width does not resolve in the theme, so getThemeAttrInt returns the fallback 7,
        // while getViewThemeAttrInt has no fallback and throws.
        assertEquals(7, getThemeAttrInt(app, android.R.attr.layout_width, 7));
        assertThrows(IllegalArgumentException.class,
                () -> getViewThemeAttrInt(new View(app), android.R.attr.layout_width));

        // The cache is static, so it is cleared before checking that it stays empty.
        ColorCache.caches.clear();
        int hintBackground = app.getResources().getIdentifier("hint_bar_background", "color",
                app.getPackageName());
        assertEquals(0xFF323232, getColorStateListCompat(app, hintBackground).getDefaultColor());
        // Resolving hint_bar_background leaves the cache empty, unlike the selector below.
        assertTrue(ColorCache.caches.isEmpty());
        // An XML selector is inflated once and then served from the cache
        int selector = android.R.color.primary_text_light;
        ColorStateList first = getColorStateListCompat(app, selector);
        assertEquals(app.getColorStateList(selector).getDefaultColor(), first.getDefaultColor());
        assertSame(first, getColorStateListCompat(app, selector));
        // An entry made for another configuration is dropped and the list inflated again
        SparseArray<ColorCacheEntry> entries =
                ColorCache.caches.get(new ColorCacheKey(app.getResources(), app.getTheme()));
        Configuration other = new Configuration(app.getResources().getConfiguration());
        // Doubling fontScale gives a configuration that differs from the current one.
        other.fontScale *= 2;
        ColorStateList stale = ColorStateList.valueOf(Color.RED);
        entries.put(selector, new ColorCacheEntry(stale, other, app.getTheme()));
        ColorStateList again = getColorStateListCompat(app, selector);
        // The stale list is not returned: a new one with the same default color is inflated and
        // replaces the entry under the same id.
        assertNotSame(stale, again);
        assertEquals(first.getDefaultColor(), again.getDefaultColor());
        assertSame(again, entries.get(selector).value);
    }

    @Test
    public void colorMaths() {
        // Black and white at zero alpha give opposite answers, so only the RGB channels decide
        // lightness; mid gray 128 counts as dark.
        assertFalse(isLightColor(Color.TRANSPARENT));
        assertTrue(isLightColor(Color.WHITE));
        assertTrue(isLightColor(0x00FFFFFF));
        assertFalse(isLightColor(Color.rgb(128, 128, 128)));
        int red200 = Color.argb(200, 255, 0, 0);
        // The factor 0.5 halves red's alpha from 200 to 100; over a transparent background that is
        // the result, while over opaque white each missing channel becomes 255 × (1 - 100/255) =
        // 155.
        assertEquals(Color.argb(100, 255, 0, 0), withAlpha(0.5f, Color.TRANSPARENT, red200));
        assertEquals(Color.rgb(255, 155, 155), withAlpha(0.5f, Color.WHITE, red200));
    }

    @Test
    public void taskContextHelpersAndRunBlockingWithReport() {
        CoroutineName element = new CoroutineName("camera");
        CoroutineContext.Element other = NonCancellable.INSTANCE;
        // getIfKeyMatches returns the element only for its own key and null for any other, and a
        // null key throws.
        assertSame(element, getIfKeyMatches(element, CoroutineName.Key));
        assertNull(getIfKeyMatches(element, Job.Key));
        assertThrows(NullPointerException.class, () -> getIfKeyMatches(element, null));
        // getByKeyOrDefault gives the empty context for the element's own key and the element
        // itself for any other, as removing a key from a one-element context would.
        assertSame(EmptyCoroutineContext.INSTANCE, getByKeyOrDefault(element, CoroutineName.Key));
        assertSame(element, getByKeyOrDefault(element, Job.Key));
        // resolveKeyContext returns the element unchanged when joined with the empty context;
        // joined with NonCancellable it gives a context holding both, each found by its key.
        assertSame(element, resolveKeyContext(element, EmptyCoroutineContext.INSTANCE));
        CoroutineContext both = resolveKeyContext(element, other);
        assertSame(element, both.get(CoroutineName.Key));
        assertSame(other, both.get(Job.Key));
        assertThrows(NullPointerException.class, () -> resolveKeyContext(element, null));

        // The block's result, or what it throws, goes to the reporter, its completion
        IllegalStateException boom = new IllegalStateException("boom");
        List<Object> reports = new ArrayList<>();
        // Records every result it is handed and throws boom on "late", so that the reporting step
        // itself fails.
        Continuation<Object> reporter = new Continuation<>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                reports.add(result);
                if ("late".equals(result)) {
                    throw boom;
                }
            }
        };
        runBlockingWithReport((receiver, completion) -> "done", reporter, reporter);
        // A plain result is reported as it is.
        assertEquals(List.of("done"), reports);
        runBlockingWithReport((receiver, completion) -> {
            throw boom;
        }, reporter, reporter);
        // An exception thrown inside the block is reported wrapped in Result.Failure and not
        // rethrown.
        assertSame(boom, ((Result.Failure) reports.get(1)).exception);
        // Thrown outside the block: reported as a failure, then rethrown
        assertSame(boom, assertThrows(IllegalStateException.class,
                () -> runBlockingWithReport((receiver, completion) -> "late", reporter, reporter)));
        // That makes four reports: "done", the first failure, "late", and the failure from the
        // reporter's own throw, which then reaches the caller.
        assertEquals(4, reports.size());
        assertSame(boom, ((Result.Failure) reports.get(3)).exception);
    }

    @Test
    public void permissionCheck() {
        assertThrows(NullPointerException.class, () -> checkSelfPermission(app, null));
        // Robolectric grants nothing until told, not even the manifest's INTERNET
        assertEquals(PackageManager.PERMISSION_DENIED,
                checkSelfPermission(app, Manifest.permission.INTERNET));
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // Once the permission is granted through the application shadow, the same call returns
        // PERMISSION_GRANTED.
        assertEquals(PackageManager.PERMISSION_GRANTED,
                checkSelfPermission(app, Manifest.permission.INTERNET));
        // From API 33 POST_NOTIFICATIONS is checked like any other, notifications on or not
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(true);
        assertEquals(PackageManager.PERMISSION_DENIED,
                checkSelfPermission(app, Manifest.permission.POST_NOTIFICATIONS));
    }

    @Test
    public void clampIntBounds() {
        // With ordinary bounds, 5 is capped at 3, -2 is raised to 0 and 2 passes unchanged.
        assertEquals(3, clampInt(5, 0, 3));
        assertEquals(0, clampInt(-2, 0, 3));
        assertEquals(2, clampInt(2, 0, 3));
        // min above max: below min gives min, the rest max
        assertEquals(4, clampInt(0, 4, 1));
        // 0 is below 4, so it gives 4; 5 is not below 4 but is above 1, so it gives 1, which means
        // the min check runs first.
        assertEquals(1, clampInt(5, 4, 1));
    }

    @Test
    public void shadowPaints() {
        ShadowPaints paints = new ShadowPaints();
        assertEquals(0x44000000, paints.startColor);
        assertEquals(0x14000000, paints.midColor);
        assertEquals(0, paints.endColor);
        // solidPaint takes startColor, and clearPaint is created with color 0.
        assertEquals(paints.startColor, paints.solidPaint.getColor());
        assertEquals(0, paints.clearPaint.getColor());
        // Robolectric's isDither() ignores constructor flags
        assertEquals(Paint.DITHER_FLAG, paints.cornerPaint.getFlags() & Paint.DITHER_FLAG);
        assertEquals(Paint.Style.FILL, paints.cornerPaint.getStyle());
        assertNotSame(paints.cornerPaint, paints.edgePaint);
        assertEquals(paints.cornerPaint.getFlags(), paints.edgePaint.getFlags());
        // Each gradient's colors and stops must have the same length, since Android's gradient
        // shaders reject arrays of unequal length.
        assertEquals(ShadowPaints.edgeColors.length, ShadowPaints.edgeStops.length);
        assertEquals(ShadowPaints.cornerColors.length, ShadowPaints.cornerStops.length);
    }

    @Test
    public void serviceSupplierHandsOutHeldObjects() {
        ServiceInstance service = new ServiceInstance() { };
        ComponentInstance component = new ComponentInstance() { };
        InstanceHolder owner = new InstanceHolder(service, component);
        // Index 0 hands out the held service and 7 the held component.
        assertSame(service, new ServiceSupplier(owner, 0).get());
        assertSame(component, new ServiceSupplier(owner, 7).get());
        InstanceHolder empty = new InstanceHolder(null, null);
        // With nothing held, get throws NullPointerException for either index rather than
        // returning null.
        assertThrows(NullPointerException.class, () -> new ServiceSupplier(empty, 0).get());
        assertThrows(NullPointerException.class, () -> new ServiceSupplier(empty, 7).get());
    }
}
