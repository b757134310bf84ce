/*
 * Tests MainActivity as a user meets it: first-run help and hint, loading the viewer page with its
 * bridge, the settings button and the double-back exit. It also covers ads and their purchase
 * flag, reloading settings on resume, and the page's download and finished events. Settings go to
 * the default preferences and app state to the "gnet" file, committed before the activity is built
 * whenever they must be read at start. The ad singleton and the snackbar manager keep static state
 * that outlives a test, so tests that touch them reset it first.
 */
package net.cydafen.gnetcctvsecond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import adclient.AdsInitializer;
import app.webbridge.CameraBridge;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.SnackbarManager;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String VIEWER = "file:///android_asset/web_viewer/web_viewer.html";
    private static final String HINT = "Tap the Menu button to open the settings.";

    private static SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static SharedPreferences gnet() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gnet", Context.MODE_PRIVATE);
    }

    private static void cameraOn() {
        settings().edit().putBoolean("gnet_pref_camera_1_switch", true)
                .putString("gnet_pref_camera_1_url", "http://192.0.2.10/snap.jpg").commit();
    }

    /**
     * Holds the singleton's lock while rewriting its flags, so they change together. Clearing the
     * listeners drops any left over from earlier tests.
     */
    private static void resetAds(boolean initialized) {
        AdsInitializer ads = AdsInitializer.getInstance();
        synchronized (ads.lock) {
            ads.initializing = false;
            ads.initialized = initialized;
            ((ArrayList<?>) ads.listeners).clear();
        }
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Searches the whole tree for a TextView whose text equals the given one exactly. No
     * visibility is checked, so hidden views count too.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean bannerShown(MainActivity activity) {
        // The banner counts as shown when the "Ad" text is found inside the banner view.
        return hasText(activity.findViewById(R.id.banner_ad_view), "Ad");
    }

    @Test
    public void freshInstallShowsHelpAndHintOnceAndLoadsNothing() {
        // The snackbar manager is process-wide. Clearing its current and next entries keeps state
        // from an earlier test out of this one.
        SnackbarManager.getInstance().currentSnackbar = null;
        SnackbarManager.getInstance().nextSnackbar = null;
        MainActivity activity = start();
        View content = activity.findViewById(android.R.id.content);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.help_label).getVisibility());
        assertTrue(hasText(content, HINT));
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(bannerShown(activity));
        // The keep-screen-on flag stays clear unless the setting asks for it.
        assertEquals(0, activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // After five seconds of main-looper time the hint is gone. A second start shows none at
        // all, so the hint appears only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(hasText(content, HINT));

        MainActivity second = start();
        assertFalse(hasText(second.findViewById(android.R.id.content), HINT));
    }

    @Test
    public void cameraOnLoadsViewerWithBridgeAndHidesHelp() {
        cameraOn();
        MainActivity activity = start();
        assertEquals(VIEWER, shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(shadowOf(activity.webView).getJavascriptInterface("GNetCCTVInterface")
                instanceof CameraBridge);
        assertEquals(View.GONE, activity.findViewById(R.id.help_label).getVisibility());
    }

    @Test
    public void pageUrlExtraIsLoadedAsGiven() {
        String page = "https://example.com/info.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("page_url", page);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void menuButtonOpensSettings() {
        MainActivity activity = start();
        activity.findViewById(R.id.button_back).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Preferences.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = start();
        activity.onBackPressed();
        // The first press only shows the toast and arms the exit.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds disarm it again, so the next press starts a new pair.
        assertFalse(activity.backPressedOnce);

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // 1500 ms is inside the two-second window, so the second press of this pair finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsShowInterstitialThenBannerOnceInitialized() {
        resetAds(false);
        cameraOn();
        // With the ad singleton not yet initialized, the first start shows the interstitial as a
        // dialog whose message is "Ad". It shows no banner and leaves the singleton initialized.
        MainActivity first = start();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ad);
        assertTrue(ad.isShowing());
        assertEquals("Ad", shadowOf(ad).getMessage().toString());
        assertFalse(bannerShown(first));
        assertTrue(AdsInitializer.getInstance().initialized);

        // A second start finds the singleton initialized and shows the banner.
        assertTrue(bannerShown(start()));
    }

    @Test
    public void purchasedShowsNoAds() {
        // Ads are marked initialized, so the purchased flag alone must keep both the dialog and
        // the banner away.
        resetAds(true);
        cameraOn();
        gnet().edit().putBoolean("purchased", true).commit();
        MainActivity activity = start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(bannerShown(activity));
    }

    @Test
    public void resumeReloadsSettingsDestroyClearsPageKeepScreenOnSetsFlag() {
        cameraOn();
        settings().edit().putBoolean("gnet_pref_keep_screen_on", true).commit();
        // current_page is seeded so that the destroy step below has a value to clear.
        gnet().edit().putString("current_page", "cam1").commit();
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // cameraUrl1 is static and keeps the old value while the activity is paused; resume reads
        // the settings again.
        controller.pause();
        settings().edit().putString("gnet_pref_camera_1_url", "http://192.0.2.20/new.jpg").commit();
        assertEquals("http://192.0.2.10/snap.jpg", MainActivity.cameraUrl1);
        controller.resume();
        assertEquals("http://192.0.2.20/new.jpg", MainActivity.cameraUrl1);

        controller.pause().stop().destroy();
        // Destroy writes an empty current_page rather than removing the key, since a missing key
        // would return the null default and fail this check.
        assertEquals("", gnet().getString("current_page", null));
    }

    @Test
    public void downloadGoesToSystemAndFinishedPageHidesLoadingImage() {
        cameraOn();
        MainActivity activity = start();
        String file = "http://192.0.2.10/clip.mp4";
        // The listener receives a full download call, but only the URL ends up in the started
        // ACTION_VIEW intent.
        shadowOf(activity.webView).getDownloadListener()
                .onDownloadStart(file, "agent", "attachment", "video/mp4", 10L);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(file, view.getDataString());

        // The loading image stays visible until the page reports that it has finished.
        assertEquals(View.VISIBLE, activity.loadingImage.getVisibility());
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, VIEWER);
        assertEquals(View.GONE, activity.loadingImage.getVisibility());
    }

    @Test
    public void refreshIntervalDefaultsStoredValueAndRejectsText() {
        MainActivity activity = start();
        // With no stored interval the result is 1000; a stored "2500" is parsed to 2500.
        assertEquals(1000, MainActivity.getRefreshInterval(activity, "cam3"));
        settings().edit().putString("gnet_pref_camera_3_refresh_interval", "2500").commit();
        assertEquals(2500, MainActivity.getRefreshInterval(activity, "cam3"));
        // A non-numeric value makes getRefreshInterval throw NumberFormatException instead of
        // falling back to the default.
        settings().edit().putString("gnet_pref_camera_3_refresh_interval", "fast").commit();
        try {
            MainActivity.getRefreshInterval(activity, "cam3");
            fail("a non-numeric interval must throw");
        } catch (NumberFormatException expected) {
            // the page gets no interval
        }
    }
}
