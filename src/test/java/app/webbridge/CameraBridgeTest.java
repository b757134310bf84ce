/*
 * Tests the CameraBridge that MainActivity registers on its WebView by writing camera settings to
 * the default preferences and then calling the bridge's methods as the page would. Each test
 * builds a fresh activity through startWith, so the settings must be written first. Robolectric
 * gives each test empty preferences and a fresh application, which is why toast counts start at
 * zero.
 */
package app.webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import net.cydafen.gnetcctvsecond.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraBridgeTest {

    /** Saves the settings (key, value pairs; value a String or Boolean), starts the main screen and returns its bridge. */
    private static CameraBridge startWith(Object... settings) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // Arguments come in key, value pairs. An odd count throws ArrayIndexOutOfBoundsException,
        // and a value that is neither Boolean nor String throws ClassCastException.
        for (int i = 0; i < settings.length; i += 2) {
            String key = (String) settings[i];
            if (settings[i + 1] instanceof Boolean) {
                editor.putBoolean(key, (Boolean) settings[i + 1]);
            } else {
                editor.putString(key, (String) settings[i + 1]);
            }
        }
        editor.commit();
        // Built without an intent, so no page_url extra is given.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up by the name the page uses. The result is null if the activity registered no
        // bridge.
        return (CameraBridge) shadowOf(activity.webView).getJavascriptInterface("GNetCCTVInterface");
    }

    @Test
    public void bridgeAnswersThePageFromTheSavedSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // AndroidTV() is expected to follow this leanback feature, which is declared before the
        // activity starts.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        CameraBridge bridge = startWith(
                "gnet_pref_camera_1_switch", true,
                "gnet_pref_camera_1_url", "http://192.0.2.10/snap.jpg",
                "gnet_pref_camera_1_refresh_interval", "500",
                "gnet_pref_camera_1_transmission_type", "jpg",
                "gnet_pref_camera_1_text_overlay_switch", true,
                "gnet_pref_camera_1_text_overlay_camera_name", "Door",
                "gnet_pref_camera_1_text_overlay_datetime", "time",
                "gnet_pref_camera_1_text_overlay_position", "rightbottom",
                "gnet_pref_camera_1_text_overlay_text_color", "red",
                "gnet_pref_camera_1_text_overlay_background_color", "black",
                "gnet_pref_camera_1_text_overlay_transparency", "five",
                "gnet_pref_camera_1_text_overlay_text_size", "large",
                "gnet_pref_camera_3_switch", true,
                "gnet_pref_camera_3_url", "http://192.0.2.11/video.cgi?res=1",
                "gnet_pref_camera_3_transmission_type", "mjpg",
                "gnet_pref_camera_3_externalurl_switch", true,
                "gnet_pref_camera_3_externalurl", "http://198.51.100.20/video.cgi",
                "gnet_pref_layout", "layout6");

        assertEquals("http://192.0.2.10/snap.jpg", bridge.camera_url("cam1"));
        assertEquals(500, bridge.camera_refresh_interval("cam1"));
        // Camera 2 has no settings at all, so it gets no URL and the default interval of 1000 ms.
        // Camera 1's stored "500" comes back as the number 500.
        assertNull(bridge.camera_url("cam2"));
        assertEquals(1000, bridge.camera_refresh_interval("cam2"));
        assertEquals("http://192.0.2.11/video.cgi?res=1", bridge.camera_url("cam3"));
        assertEquals("jpg", bridge.camera_mode("cam1"));
        assertEquals("mjpg", bridge.camera_mode("cam3"));
        // Camera 3's URL holds a '?' and camera 1's does not, and the expected answers follow
        // that.
        assertFalse(bridge.camera_questionmark("cam1"));
        assertTrue(bridge.camera_questionmark("cam3"));
        assertEquals("layout6", bridge.window_layout());
        assertTrue(bridge.text_overlay("cam1"));
        assertEquals("Door", bridge.text_camera_name("cam1"));
        assertEquals("time", bridge.text_type("cam1"));
        // Traced from camera 1: "rightbottom" gives right:0;bottom:0, and "red" and "black" give
        // 255, 0, 0 and 0, 0, 0. "five" gives an alpha of .5 on both colors, and "large" gives
        // 20px.
        assertEquals("right:0;bottom:0;color:rgba(255, 0, 0,.5);background:rgba(0, 0, 0,.5);font-size: 20px;",
                bridge.text_style("cam1"));
        // Only camera 3 has the external-URL switch on; camera 1 has none set.
        assertTrue(bridge.NetworkChangeDetection("cam3"));
        assertFalse(bridge.NetworkChangeDetection("cam1"));
        assertTrue(bridge.AndroidTV());
    }

    @Test
    public void cameraUrlRejectsBadInputWithThatCamerasToast() {
        CameraBridge bridge = startWith(
                "gnet_pref_camera_1_switch", true,
                "gnet_pref_camera_1_url", "0",
                "gnet_pref_camera_2_switch", true,
                "gnet_pref_camera_3_switch", true,
                "gnet_pref_camera_3_url", "http://bad host/snap.jpg",
                "gnet_pref_camera_4_switch", true,
                "gnet_pref_camera_4_url", "192.0.2.10/snap.jpg",
                "gnet_pref_camera_10_switch", true,
                "gnet_pref_camera_10_url", "http://192.0.2.10/snap.jpg",
                "gnet_pref_camera_10_refresh_interval", "0");
        Application app = RuntimeEnvironment.getApplication();

        // "0" and an unset URL mean "not configured": no URL and nothing shown.
        assertNull(bridge.camera_url("cam1"));
        assertNull(bridge.camera_url("cam2"));
        // No toast has appeared yet, so neither unconfigured camera produced one.
        assertEquals(0, shadowOf(app).getShownToasts().size());
        // Fails Patterns.WEB_URL.
        assertNull(bridge.camera_url("cam3"));
        // Each rejection's toast names the camera it came from.
        assertEquals("Camera 3: the URL is not valid", ShadowToast.getTextOfLatestToast());
        // Passes the pattern but holds no "http".
        assertNull(bridge.camera_url("cam4"));
        assertEquals("Camera 4: the URL is not valid", ShadowToast.getTextOfLatestToast());
        // A valid URL with interval 0 (camera 10 holds the lowest string ids).
        assertNull(bridge.camera_url("cam10"));
        assertEquals("Camera 10: the refresh interval is 0", ShadowToast.getTextOfLatestToast());
        // Exactly three toasts: one each for cameras 3, 4 and 10, and none for 1 and 2.
        assertEquals(3, shadowOf(app).getShownToasts().size());
    }

    @Test
    public void disabledOrUnknownCameraAndUnknownValuesFallBack() {
        // Every style name given for camera 5 is unknown, so each part takes its fallback, and the
        // background falls back to white just as the text does. Camera 5 still gets a style
        // although it has no URL and no overlay switch; only its camera switch is on.
        CameraBridge bridge = startWith(
                "gnet_pref_camera_5_switch", true,
                "gnet_pref_camera_5_text_overlay_position", "middle",
                "gnet_pref_camera_5_text_overlay_text_color", "pink",
                "gnet_pref_camera_5_text_overlay_background_color", "pink",
                "gnet_pref_camera_5_text_overlay_transparency", "half",
                "gnet_pref_camera_5_text_overlay_text_size", "huge",
                "gnet_pref_camera_6_url", "http://192.0.2.10/snap.jpg?a=1",
                "gnet_pref_camera_6_transmission_type", "mjpg",
                "gnet_pref_camera_6_text_overlay_switch", true);

        // Unknown style names: top left, white, full opacity, 16px.
        assertEquals("left:0;top:0;color:rgba(255, 255, 255,1);background:rgba(255, 255, 255,1);font-size: 16px;",
                bridge.text_style("cam5"));
        // No layout was saved, so window_layout gives the default layout4.
        assertEquals("layout4", bridge.window_layout());
        // Camera 6 is configured but switched off; cam13 does not exist.
        for (String name : new String[] {"cam6", "cam13"}) {
            // A switched-off camera and one that does not exist get the same answers: null URL,
            // 1000 ms, jpg, no overlay, no question mark and no style. This holds even though
            // camera 6 has its URL, mjpg mode and overlay switch set.
            assertNull(bridge.camera_url(name));
            assertEquals(1000, bridge.camera_refresh_interval(name));
            assertEquals("jpg", bridge.camera_mode(name));
            assertFalse(bridge.text_overlay(name));
            assertFalse(bridge.camera_questionmark(name));
            assertNull(bridge.text_style(name));
        }
    }
}
