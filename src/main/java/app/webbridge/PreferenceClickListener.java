/*
 * Routes clicks on settings entries by a fixed action number. The branches open store pages for
 * two packages, show confirmation dialogs for demo setup and full reset, or open one of six web
 * pages through SideSheetHelper.openPageActivity. Each dialog sends its positive button to
 * PrefResetListener and its negative button to DialogCancelListener. Every branch returns true,
 * marking the click as handled.
 */
package app.webbridge;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import net.cydafen.gnetcctvsecond.Preferences;
import net.cydafen.gnetcctvsecond.R;

import sidesheet.SideSheetHelper;

public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int action;
    public final Preferences preferences;

    public PreferenceClickListener(Preferences preferences, int i) {
        this.action = i;
        this.preferences = preferences;
    }

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        Preferences preferences = this.preferences;
        // Values 0 to 8 pick a branch below; any other value, negatives included, falls to the
        // default.
        switch (this.action) {
            case 0:
                preferences.getClass();
                // Appends the package id to the fixed details prefix and sends the result as an
                // ACTION_VIEW intent; if no app handles it, startActivity throws.
                preferences.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat("com.example.gnetcctvsecondpro"))));
                return true;
            case 1:
                preferences.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(preferences);
                builder.setMessage(preferences.getString(R.string.demo_setup_message));
                builder.setTitle(preferences.getString(R.string.demo_setup_title));
                // Cancelable, so back dismisses the dialog without running either button listener.
                builder.setCancelable(true);
                // Confirming runs PrefResetListener mode 1, which writes the demo camera settings
                // and starts MainActivity; declining only cancels.
                builder.setPositiveButton(preferences.getString(R.string.demo_setup_positive), new PrefResetListener(preferences, 1));
                builder.setNegativeButton(preferences.getString(R.string.demo_setup_negative), new DialogCancelListener(1));
                builder.create().show();
                return true;
            case 2:
                preferences.getClass();
                AlertDialog.Builder builder2 = new AlertDialog.Builder(preferences);
                builder2.setMessage(preferences.getString(R.string.reset_prefs_message));
                builder2.setTitle(preferences.getString(R.string.reset_prefs_title));
                builder2.setCancelable(true);
                // Confirming runs PrefResetListener mode 0, which clears every default preference
                // and finishes this task's activities.
                builder2.setPositiveButton(preferences.getString(R.string.reset_prefs_positive), new PrefResetListener(preferences, 0));
                builder2.setNegativeButton(preferences.getString(R.string.reset_prefs_negative), new DialogCancelListener(0));
                AlertDialog create = builder2.create();
                create.show();
                return true;
            case 3:
                preferences.getClass();
                // Cases 3 to 8 each open one fixed page: four on one host and two on a forms host.
                SideSheetHelper.openPageActivity(preferences, "http://apps.vendor.example/gnetcctv-privacy-policy/");
                return true;
            case 4:
                preferences.getClass();
                SideSheetHelper.openPageActivity(preferences, "http://apps.vendor.example/gnetcctv-terms-conditions/");
                return true;
            case 5:
                preferences.getClass();
                SideSheetHelper.openPageActivity(preferences, "http://apps.vendor.example/gnetcctv-third-party-services/");
                return true;
            case 6:
                preferences.getClass();
                SideSheetHelper.openPageActivity(preferences, "https://forms.example/survey-one");
                return true;
            case 7:
                preferences.getClass();
                SideSheetHelper.openPageActivity(preferences, "http://apps.vendor.example/gnet-cctv-app-guide/");
                return true;
            case 8:
                preferences.getClass();
                SideSheetHelper.openPageActivity(preferences, "https://forms.example/survey-two");
                return true;
            default:
                preferences.getClass();
                // Opens the store page for the system WebView package; every action value without
                // its own case lands here.
                preferences.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat("com.google.android.webview"))));
                return true;
        }
    }
}
