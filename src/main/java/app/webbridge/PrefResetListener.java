/*
 * Handles the positive button of the two dialogs built in PreferenceClickListener. Mode 0 wipes
 * the default shared preferences, turns the menu-button flag back on and finishes this activity
 * along with those below it in its task. Any other mode writes a fixed demo configuration with
 * four of twelve cameras active, then starts MainActivity. Neither mode looks at the dialog or the
 * clicked button index.
 */
package app.webbridge;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.cydafen.gnetcctvsecond.MainActivity;
import net.cydafen.gnetcctvsecond.Preferences;

import sidesheet.SideSheetHelper;

public final class PrefResetListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the full reset and any other value the demo setup; PreferenceClickListener passes
     * 0 and 1.
     */
    public final int mode;
    public final Preferences preferences;

    public PrefResetListener(Preferences preferences, int i) {
        this.mode = i;
        this.preferences = preferences;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Preferences preferences = this.preferences;
        switch (this.mode) {
            case 0:
                preferences.getClass();
                // Clearing drops every key in the default preferences file, not only the keys this
                // class writes.
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(preferences).edit();
                edit.clear();
                edit.apply();
                // This is the only value the branch writes back after the clear, so the menu
                // button stays enabled once preferences are reset.
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_enable_menu_button", Boolean.TRUE);
                // finishAffinity ends this screen and the activities below it in the same task;
                // nothing here restarts the main screen.
                preferences.finishAffinity();
                return;
            default:
                preferences.getClass();
                // Demo setup writes the layout first, then settings per camera slot, with slots 1
                // to 4 active and 5 to 12 off.
                SideSheetHelper.setStringPref(preferences, "gnet_pref_layout", "layout4");
                Boolean on = Boolean.TRUE;
                // Switches cameras 1 to 4 on and 5 to 12 off; the shared Boolean constants keep
                // each value in one place.
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_1_switch", on);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_2_switch", on);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_3_switch", on);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_4_switch", on);
                Boolean off = Boolean.FALSE;
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_5_switch", off);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_6_switch", off);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_7_switch", off);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_8_switch", off);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_9_switch", off);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_10_switch", off);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_11_switch", off);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_12_switch", off);
                // Only cameras 1 to 4 get a transmission type; cameras 5 to 12 keep whatever type
                // was stored before.
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_1_transmission_type", "jpg");
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_2_transmission_type", "jpg");
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_3_transmission_type", "jpg");
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_4_transmission_type", "jpg");
                // Each active camera gets a sample image address that differs only in its query
                // suffix, e.g. camera 3 ends in id3, so the four tiles request distinct URLs.
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_1_url", "https://picsum.photos/1024/676?id1");
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_2_url", "https://picsum.photos/1024/676?id2");
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_3_url", "https://picsum.photos/1024/676?id3");
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_4_url", "https://picsum.photos/1024/676?id4");
                // Empty addresses for cameras 5 to 12 overwrite any earlier URL, so a disabled
                // slot keeps no stale source.
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_5_url", "");
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_6_url", "");
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_7_url", "");
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_8_url", "");
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_9_url", "");
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_10_url", "");
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_11_url", "");
                SideSheetHelper.setStringPref(preferences, "gnet_pref_camera_12_url", "");
                // Text overlays follow the same split: on for 1 to 4, off for 5 to 12.
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_1_text_overlay_switch", on);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_2_text_overlay_switch", on);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_3_text_overlay_switch", on);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_4_text_overlay_switch", on);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_5_text_overlay_switch", off);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_6_text_overlay_switch", off);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_7_text_overlay_switch", off);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_8_text_overlay_switch", off);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_9_text_overlay_switch", off);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_10_text_overlay_switch", off);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_11_text_overlay_switch", off);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_12_text_overlay_switch", off);
                // The date-time overlay is set only for cameras 1 to 4; slots 5 to 12 keep their
                // previous value for this key.
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_1_text_overlay_datetime_switch", on);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_2_text_overlay_datetime_switch", on);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_3_text_overlay_datetime_switch", on);
                SideSheetHelper.setBooleanPref(preferences, "gnet_pref_camera_4_text_overlay_datetime_switch", on);
                // MainActivity starts only after every demo value is written; unlike mode 0, this
                // branch leaves the settings screen running.
                Intent intent = new Intent(preferences, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                preferences.startActivity(intent);
                return;
        }
    }
}
