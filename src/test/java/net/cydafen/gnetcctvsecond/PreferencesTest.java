/*
 * Robolectric tests that open the Preferences activity over the application's default
 * SharedPreferences and check what it shows and does: row summaries, enabled states and icons
 * derived from stored values, the confirm dialogs behind the example and reset rows, and the
 * activities its rows and the back key start. A test commits the values it needs before open(),
 * because the assertions right after setup already expect them on screen. The helpers chain as
 * open, then click on a row, then clickDialogButton on the dialog that click showed. Each one
 * idles the main looper so that work the screen posted has run before anything is checked.
 */
package net.cydafen.gnetcctvsecond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /**
     * The screen reads this same store, as the seeded values showing on it prove; commit() writes
     * at once, so each seed is in place before the activity is built.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static Preferences open() {
        return Robolectric.buildActivity(Preferences.class).setup().get();
    }

    /**
     * Calls the row's click listener directly instead of clicking a view, and requires the
     * listener to report the click as handled. Returns the next activity the screen started, or
     * null when the click only showed a dialog, as with the example and reset rows.
     */
    private static Intent click(Preferences screen, String key) {
        Preference row = screen.findPreference(key);
        assertTrue(row.getOnPreferenceClickListener().onPreferenceClick(row));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Presses one button of the dialog shown most recently, which must still be showing, and
     * returns that dialog so a caller can check it was dismissed.
     */
    private static AlertDialog clickDialogButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Reads which drawable resource the camera's screen row icon was created from, through
     * Robolectric's drawable shadow, so icons compare as resource ids.
     */
    private static int iconRes(Preferences screen, int camera) {
        return shadowOf(screen.findPreference("gnet_pref_camera_" + camera + "_screen").getIcon())
                .getCreatedFromResId();
    }

    @Test
    public void summariesEnabledStatesAndIconsFollowStoredValues() {
        // Camera 1 is on, with a URL, mjpg transmission and an interval of 500; gnet_pref_layout
        // is never written.
        prefs().edit().putBoolean("gnet_pref_camera_1_switch", true)
                .putString("gnet_pref_camera_1_url", "http://192.0.2.10/snap.jpg")
                .putString("gnet_pref_camera_1_transmission_type", "mjpg")
                .putString("gnet_pref_camera_1_refresh_interval", "500")
                .putString("gnet_pref_home_ip_address", "203.0.113.7").commit();
        // The controller is kept so the same activity can be destroyed at the end.
        ActivityController<Preferences> controller = Robolectric.buildActivity(Preferences.class).setup();
        Preferences screen = controller.get();
        Preference camera1 = screen.findPreference("gnet_pref_camera_1_screen");
        Preference interval = screen.findPreference("gnet_pref_camera_1_refresh_interval");
        ListPreference layout = (ListPreference) screen.findPreference("gnet_pref_layout");
        assertEquals("http://192.0.2.10/snap.jpg", camera1.getSummary().toString());
        // With mjpg transmission the refresh interval row is disabled, yet its summary still shows
        // the stored 500 with " ms" appended.
        assertFalse(interval.isEnabled());
        assertEquals("500 ms", interval.getSummary().toString());
        assertEquals("203.0.113.7", screen.findPreference("gnet_pref_home_ip_address").getSummary().toString());
        // Nothing was stored for the layout, so "4 cameras" and the two icons below are what an
        // unset layout shows.
        assertEquals("4 cameras", layout.getSummary().toString());
        assertEquals(R.drawable.ic_seven_four_big, iconRes(screen, 1));
        assertEquals(R.drawable.ic_eleven_four_big, iconRes(screen, 4));

        // Each change goes through the change listener, which rebuilds the whole screen.
        ((SwitchPreference) screen.findPreference("gnet_pref_camera_1_switch")).setChecked(false);
        ((ListPreference) screen.findPreference("gnet_pref_camera_1_transmission_type")).setValue("jpg");
        layout.setValue("layout1");
        // Lets anything the change listener posted run; camera1 and interval were fetched before
        // the changes and are still the rows checked.
        shadowOf(Looper.getMainLooper()).idle();
        // With its switch off, camera 1 falls back to "Cam 1" although its URL is still stored, so
        // the URL shows only while the switch is on.
        assertEquals("Cam 1", camera1.getSummary().toString());
        // Back on jpg, the interval row is enabled again.
        assertTrue(interval.isEnabled());
        assertEquals("1 camera", layout.getSummary().toString());
        // Choosing layout1 changes the icon of each of the four camera rows as well as the
        // summary.
        assertEquals(R.drawable.ic_one, iconRes(screen, 1));
        assertEquals(R.drawable.ic_two, iconRes(screen, 2));
        assertEquals(R.drawable.ic_three, iconRes(screen, 3));
        assertEquals(R.drawable.ic_four, iconRes(screen, 4));

        // A destroyed screen no longer follows the stored values.
        controller.destroy();
        // On a live screen, turning camera 1 back on would restore the URL summary; camera1 keeps
        // "Cam 1", so nothing updates the rows once the activity is destroyed.
        prefs().edit().putBoolean("gnet_pref_camera_1_switch", true).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cam 1", camera1.getSummary().toString());
    }

    @Test
    public void emptyValuesShowHintsAndExternalUrlNeedsItsSwitch() {
        // Nothing is seeded, so every row shows its hint string or its "Cam N" fallback.
        Preferences screen = open();
        assertEquals(screen.getString(R.string.summary_pref_home_ip_address),
                screen.findPreference("gnet_pref_home_ip_address").getSummary().toString());
        assertEquals(screen.getString(R.string.enter_url),
                screen.findPreference("gnet_pref_camera_2_url").getSummary().toString());
        assertEquals("Cam 2", screen.findPreference("gnet_pref_camera_2_screen").getSummary().toString());
        assertEquals(screen.getString(R.string.summary_choose_refresh_interval),
                screen.findPreference("gnet_pref_camera_2_refresh_interval").getSummary().toString());

        Preference network = screen.findPreference("gnet_pref_camera_2_network_change_detection_screen");
        String hint = screen.getString(R.string.summary_network_change_camera_2);
        ((EditTextPreference) screen.findPreference("gnet_pref_camera_2_externalurl")).setText("http://198.51.100.2/cam");
        // Setting the external URL updates that row's own summary at once but leaves the network
        // change row on its hint.
        assertEquals(hint, network.getSummary().toString());
        assertEquals("http://198.51.100.2/cam",
                screen.findPreference("gnet_pref_camera_2_externalurl").getSummary().toString());
        ((SwitchPreference) screen.findPreference("gnet_pref_camera_2_externalurl_switch")).setChecked(true);
        // The network change row shows the external URL only after the external URL switch is on,
        // and the switch row then reads the enabled string.
        assertEquals("http://198.51.100.2/cam", network.getSummary().toString());
        assertEquals(screen.getString(R.string.enabled),
                screen.findPreference("gnet_pref_camera_2_externalurl_switch").getSummary().toString());
    }

    @Test
    public void loadExampleConfigWritesDemoValuesAndOpensMainScreen() {
        // These seeds are values the example has to overwrite: layout1, and camera 5 on with a
        // URL.
        prefs().edit().putString("gnet_pref_layout", "layout1")
                .putBoolean("gnet_pref_camera_5_switch", true)
                .putString("gnet_pref_camera_5_url", "http://192.0.2.5/").commit();
        Preferences screen = open();
        // The click starts nothing by itself; it only shows the confirm dialog.
        assertNull(click(screen, "gnet_pref_load_example_config"));
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);

        SharedPreferences p = prefs();
        assertEquals("layout4", p.getString("gnet_pref_layout", null));
        // Cameras 1 to 4 come out on, with text overlay and a picsum URL ending in their number,
        // and cameras 5 to 12 come out off with an empty URL, so the seeded camera 5 is cleared
        // too. Each getBoolean default is the opposite of the expected value and the URL default
        // is null, so a key the example did not write fails instead of passing on its default.
        for (int i = 1; i <= 12; i++) {
            boolean on = i <= 4;
            assertEquals(on, p.getBoolean("gnet_pref_camera_" + i + "_switch", !on));
            assertEquals(on, p.getBoolean("gnet_pref_camera_" + i + "_text_overlay_switch", !on));
            assertEquals(on ? "https://picsum.photos/1024/676?id" + i : "",
                    p.getString("gnet_pref_camera_" + i + "_url", null));
        }
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void resetConfigClearsAllButMenuButtonAndClosesScreens() {
        prefs().edit().putString("gnet_pref_camera_1_url", "http://192.0.2.10/").commit();
        Preferences screen = open();
        assertNull(click(screen, "gnet_pref_reset_config"));
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);

        Map<String, Object> expected = new HashMap<>();
        expected.put("gnet_pref_enable_menu_button", true);
        // getAll must equal a map holding only the menu button key set to true, so the seeded URL
        // and every other key are removed and that one key is written.
        assertEquals(expected, prefs().getAll());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void negativeButtonsOnlyCancel() {
        prefs().edit().putString("gnet_pref_camera_1_url", "http://192.0.2.10/").commit();
        Preferences screen = open();
        // Copied so that the comparison at the end is against the values as they were before
        // either dialog.
        Map<String, ?> before = new HashMap<>(prefs().getAll());
        for (String key : new String[] {"gnet_pref_load_example_config", "gnet_pref_reset_config"}) {
            click(screen, key);
            // Each confirm dialog is opened in turn, and its negative button must dismiss it.
            assertFalse(clickDialogButton(AlertDialog.BUTTON_NEGATIVE).isShowing());
        }
        // The store is unchanged, nothing was started and the screen is still running, so the
        // negative buttons do nothing but close the dialog.
        assertEquals(before, prefs().getAll());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void infoRowsOpenTheirPagesInMainScreen() {
        Preferences screen = open();
        String[][] rows = {
            {"gnet_pref_privacy_policy", "http://apps.vendor.example/gnetcctv-privacy-policy/"},
            {"gnet_pref_terms_conditions", "http://apps.vendor.example/gnetcctv-terms-conditions/"},
            {"gnet_pref_third_party_licenses", "http://apps.vendor.example/gnetcctv-third-party-services/"},
            {"gnet_pref_send_feedback", "https://forms.example/survey-one"},
            {"gnet_pref_app_guide", "http://apps.vendor.example/gnet-cctv-app-guide/"},
            {"gnet_pref_report_bug", "https://forms.example/survey-two"},
        };
        Intent last = null;
        for (String[] row : rows) {
            last = click(screen, row[0]);
            // The row key is the assertion message, so a failure names the row; each info row
            // opens MainActivity with the address in the "page_url" extra.
            assertEquals(row[0], MainActivity.class.getName(), last.getComponent().getClassName());
            assertEquals(row[0], row[1], last.getStringExtra("page_url"));
        }
        // A MainActivity built from the last intent has loaded that extra into its webView once
        // the looper has run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, last).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://forms.example/survey-two", shadowOf(main.webView).getLastLoadedUrl());
    }

    @Test
    public void storeRowsOpenStorePages() {
        Preferences screen = open();
        Intent full = click(screen, "gnet_pref_full_version_screen");
        // Store rows instead send ACTION_VIEW with a Play Store details URL, one for the full
        // version and one for the Android System WebView package.
        assertEquals(Intent.ACTION_VIEW, full.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.gnetcctvsecondpro",
                full.getDataString());
        Intent webView = click(screen, "gnet_pref_update_system_webview");
        assertEquals(Intent.ACTION_VIEW, webView.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.webview",
                webView.getDataString());
    }

    @Test
    public void backOpensMainScreenAndFinishesSettings() {
        Preferences screen = open();
        screen.onBackPressed();
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Back starts MainActivity as a new task and then finishes the settings screen.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(screen.isFinishing());
    }
}
