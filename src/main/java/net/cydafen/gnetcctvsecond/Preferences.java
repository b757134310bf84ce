/*
 * Shows a settings screen loaded from the pref_main XML and keeps each entry's summary line in
 * step with the values stored for a home IP address, four cameras' URLs, external URLs,
 * transmission, refresh and text-overlay settings, and a layout choice. onCreate inflates the
 * screen, hides the list dividers, fills every summary once through updateSummaries and only then
 * registers the activity as a listener on the screen's SharedPreferences. From then on any stored
 * change runs updateSummaries again in full, until onDestroy removes the listener. updateSummaries
 * also attaches click listeners to ten action entries and picks each camera entry's icon from the
 * chosen layout. Pressing back opens MainActivity before this screen finishes.
 */
package net.cydafen.gnetcctvsecond;

import app.webbridge.PreferenceClickListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.TextUtils;

import sidesheet.SideSheetHelper;

/**
 * Implements the shared-preference listener interface itself, so the activity can register itself
 * in onCreate and remove itself in onDestroy without a separate listener object.
 */
public class Preferences extends PreferenceActivity
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Public alias of Context.MODE_PRIVATE, the mode in which a preferences file can be opened
     * only by the app that created it.
     */
    public static final int DEFAULT_MODE = MODE_PRIVATE;

    /**
     * Rewrites every summary, enabled state, icon and click listener on this screen from the
     * values stored now, rather than only the entry whose key changed, so one call always leaves
     * the whole screen consistent. It is called once from onCreate and again from
     * onSharedPreferenceChanged. Precondition: every key looked up here must exist in pref_main
     * with the type it is cast to. findPreference returns null for an unknown key, which would
     * throw a NullPointerException on first use, and a wrong type would throw a ClassCastException
     * at the cast.
     */
    public final void updateSummaries()
    {
        // Each of the ten entries given a PreferenceClickListener in this method passes this
        // activity and a different integer, 0 here and 1 to 9 further down.
        // setOnPreferenceClickListener replaces any earlier listener, so attaching it again on
        // every refresh does not pile up handlers.
        findPreference("gnet_pref_full_version_screen").setOnPreferenceClickListener(new PreferenceClickListener(this, 0));

        // Shared holder, reused for the home IP entry and later for the layout entry.
        Preference pref;

        // network change
        pref = findPreference("gnet_pref_home_ip_address");
        // The home IP entry must be a text entry. Its summary shows the typed address, or a hint
        // string when nothing is stored.
        EditTextPreference network_change_home_ip_address = (EditTextPreference) pref;
        // TextUtils.isEmpty treats both null and "" as empty, so an address that was never set and
        // one that was cleared both fall through to the hint. This pair of checks is
        // complementary, so exactly one of the two branches runs; the same pattern repeats for
        // every field below.
        if (!TextUtils.isEmpty(network_change_home_ip_address.getText())){pref.setSummary(network_change_home_ip_address.getText());}
        if (TextUtils.isEmpty(network_change_home_ip_address.getText())){pref.setSummary(R.string.summary_pref_home_ip_address);}

        // Reads the on/off state of camera 1's external URL switch by its key through
        // SideSheetHelper. The summaries below depend on this value.
        boolean externalurl1_switch = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_1_externalurl_switch");
        // The external URL entry is looked up twice, as a plain Preference to set its summary and
        // as an EditTextPreference to read its text; both names refer to the same object.
        Preference externalurl1 = findPreference("gnet_pref_camera_1_externalurl");
        EditTextPreference externalurlCamera1 = (EditTextPreference) externalurl1;
        Preference externalurl1_switch_pref = findPreference("gnet_pref_camera_1_externalurl_switch");
        Preference externalurl1_network_change_screen = findPreference("gnet_pref_camera_1_network_change_detection_screen");

        // The switch entry shows the shared enabled string when on and a camera-1 description when
        // off.
        if(externalurl1_switch) {externalurl1_switch_pref.setSummary(R.string.enabled);}
        if(!externalurl1_switch){externalurl1_switch_pref.setSummary(R.string.summary_network_change_camera_1);}

        // With a URL stored, the URL field always shows it, but the detection screen entry shows
        // it only while the switch is on. Example: URL set and switch on gives both entries the
        // URL; the same URL with the switch off leaves the URL field showing the URL while the
        // screen entry shows the camera-1 description.
        if (!TextUtils.isEmpty(externalurlCamera1.getText())){
            externalurl1.setSummary(externalurlCamera1.getText());
            if(externalurl1_switch){externalurl1_network_change_screen.setSummary(externalurlCamera1.getText());}
            if(!externalurl1_switch){externalurl1_network_change_screen.setSummary(R.string.summary_network_change_camera_1);}
        }

        // Without a URL, both entries fall back to their description strings whatever the switch
        // says, so an enabled switch with no URL never shows a blank summary on the screen entry.
        if (TextUtils.isEmpty(externalurlCamera1.getText())){
            externalurl1.setSummary(R.string.summary_external_url_camera_1);
            externalurl1_network_change_screen.setSummary(R.string.summary_network_change_camera_1);
        }

        //camera 2
        boolean externalurl2_switch = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_2_externalurl_switch");
        // Camera 2's external URL block repeats camera 1's rules with the camera_2 keys and
        // camera-2 strings: the switch summary shows enabled or a description, and the screen
        // entry shows the URL only when a URL is stored and the switch is on.
        Preference externalurl2 = findPreference("gnet_pref_camera_2_externalurl");
        EditTextPreference externalurlCamera2 = (EditTextPreference) externalurl2;
        Preference externalurl2_switch_pref = findPreference("gnet_pref_camera_2_externalurl_switch");
        Preference externalurl2_network_change_screen = findPreference("gnet_pref_camera_2_network_change_detection_screen");

        if(externalurl2_switch) {externalurl2_switch_pref.setSummary(R.string.enabled);}
        if(!externalurl2_switch){externalurl2_switch_pref.setSummary(R.string.summary_network_change_camera_2);}

        // A stored URL is mirrored onto the screen entry only while camera 2's switch is on.
        // Otherwise the camera-2 description is shown there.
        if (!TextUtils.isEmpty(externalurlCamera2.getText())){
            externalurl2.setSummary(externalurlCamera2.getText());
            if(externalurl2_switch){externalurl2_network_change_screen.setSummary(externalurlCamera2.getText());}
            if(!externalurl2_switch){externalurl2_network_change_screen.setSummary(R.string.summary_network_change_camera_2);}
        }

        if (TextUtils.isEmpty(externalurlCamera2.getText())){
            externalurl2.setSummary(R.string.summary_external_url_camera_2);
            externalurl2_network_change_screen.setSummary(R.string.summary_network_change_camera_2);
        }

        //camera 3
        boolean externalurl3_switch = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_3_externalurl_switch");
        // Camera 3's external URL block follows the same rules with camera_3 keys and camera-3
        // strings. Changing one camera's block does not affect the others, since each reads its
        // own switch value.
        Preference externalurl3 = findPreference("gnet_pref_camera_3_externalurl");
        EditTextPreference externalurlCamera3 = (EditTextPreference) externalurl3;
        Preference externalurl3_switch_pref = findPreference("gnet_pref_camera_3_externalurl_switch");
        Preference externalurl3_network_change_screen = findPreference("gnet_pref_camera_3_network_change_detection_screen");

        if(externalurl3_switch) {externalurl3_switch_pref.setSummary(R.string.enabled);}
        if(!externalurl3_switch){externalurl3_switch_pref.setSummary(R.string.summary_network_change_camera_3);}

        if (!TextUtils.isEmpty(externalurlCamera3.getText())){
            externalurl3.setSummary(externalurlCamera3.getText());
            if(externalurl3_switch){externalurl3_network_change_screen.setSummary(externalurlCamera3.getText());}
            if(!externalurl3_switch){externalurl3_network_change_screen.setSummary(R.string.summary_network_change_camera_3);}
        }

        if (TextUtils.isEmpty(externalurlCamera3.getText())){
            externalurl3.setSummary(R.string.summary_external_url_camera_3);
            externalurl3_network_change_screen.setSummary(R.string.summary_network_change_camera_3);
        }

        //camera 4
        boolean externalurl4_switch = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_4_externalurl_switch");
        // Camera 4's external URL block, the last of the four, uses camera_4 keys and camera-4
        // strings in the same pattern.
        Preference externalurl4 = findPreference("gnet_pref_camera_4_externalurl");
        EditTextPreference externalurlCamera4 = (EditTextPreference) externalurl4;
        Preference externalurl4_switch_pref = findPreference("gnet_pref_camera_4_externalurl_switch");
        Preference externalurl4_network_change_screen = findPreference("gnet_pref_camera_4_network_change_detection_screen");

        if(externalurl4_switch) {externalurl4_switch_pref.setSummary(R.string.enabled);}
        if(!externalurl4_switch){externalurl4_switch_pref.setSummary(R.string.summary_network_change_camera_4);}

        if (!TextUtils.isEmpty(externalurlCamera4.getText())){
            externalurl4.setSummary(externalurlCamera4.getText());
            if(externalurl4_switch){externalurl4_network_change_screen.setSummary(externalurlCamera4.getText());}
            if(!externalurl4_switch){externalurl4_network_change_screen.setSummary(R.string.summary_network_change_camera_4);}
        }

        if (TextUtils.isEmpty(externalurlCamera4.getText())){
            externalurl4.setSummary(R.string.summary_external_url_camera_4);
            externalurl4_network_change_screen.setSummary(R.string.summary_network_change_camera_4);
        }


        // layout
        pref = findPreference("gnet_pref_layout");
        // For a list entry the summary uses getEntry, the label shown to the user for the stored
        // value, rather than getValue, the stored identifier. The same layout object is read again
        // later to choose the camera icons.
        ListPreference  layout = (ListPreference) pref;
        if (!TextUtils.isEmpty(layout.getValue())){pref.setSummary(layout.getEntry());}
        if (TextUtils.isEmpty(layout.getValue())){pref.setSummary(R.string.summary_pref_choose_layout);}

        //camera 1
        boolean camera1_switch = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_1_switch");
        // Camera 1's main block reads its on/off switch, its screen entry, URL, transmission type,
        // refresh interval and seven text-overlay entries before setting any summaries. Camera 2,
        // 3 and 4 repeat it key for key.
        Preference camera1_switch_pref = findPreference("gnet_pref_camera_1_switch");
        Preference camera1_screen = findPreference("gnet_pref_camera_1_screen");
        Preference url1 = findPreference("gnet_pref_camera_1_url");
        EditTextPreference urlCamera1 = (EditTextPreference) url1;

        // A list entry; its stored value decides below whether the refresh interval field can be
        // edited.
        Preference transmission_type_1 = findPreference("gnet_pref_camera_1_transmission_type");
        ListPreference transmission_type_choice_1 = (ListPreference) transmission_type_1;

        // A free-text field. Its summary appends a localized seconds word, so the stored text is
        // taken to be a count of seconds.
        Preference refresh_interval_1 = findPreference("gnet_pref_camera_1_refresh_interval");
        EditTextPreference refresh_interval_choice_1 = (EditTextPreference) refresh_interval_1;

        //overlay
        Preference camera_1_text_overlay_camera_name = findPreference("gnet_pref_camera_1_text_overlay_camera_name");
        // Free-text overlay name; the other six overlay entries are lists whose summaries come
        // from their selected labels.
        EditTextPreference camera_1_text_overlay_camera_name_choice = (EditTextPreference) camera_1_text_overlay_camera_name;

        Preference camera_1_text_overlay_datetime = findPreference("gnet_pref_camera_1_text_overlay_datetime");
        ListPreference camera_1_text_overlay_datetime_choice = (ListPreference) camera_1_text_overlay_datetime;

        Preference text_overlay_position_1 = findPreference("gnet_pref_camera_1_text_overlay_position");
        ListPreference text_overlay_position_choice_1 = (ListPreference) text_overlay_position_1;

        Preference text_overlay_transparency_1 = findPreference("gnet_pref_camera_1_text_overlay_transparency");
        ListPreference text_overlay_transparency_choice_1 = (ListPreference) text_overlay_transparency_1;

        Preference text_overlay_text_color_1 = findPreference("gnet_pref_camera_1_text_overlay_text_color");
        ListPreference text_overlay_text_color_choice_1 = (ListPreference) text_overlay_text_color_1;

        Preference text_overlay_text_size_1 = findPreference("gnet_pref_camera_1_text_overlay_text_size");
        ListPreference text_overlay_text_size_choice_1 = (ListPreference) text_overlay_text_size_1;

        Preference text_overlay_background_color_1 = findPreference("gnet_pref_camera_1_text_overlay_background_color");
        ListPreference text_overlay_background_color_choice_1 = (ListPreference) text_overlay_background_color_1;

        // getValue() is called directly here, so the transmission type list must already hold a
        // value, for instance a default from the XML; the empty-value check further down does not
        // guard this line. "mjpg" disables the refresh interval field and "jpg" enables it. Any
        // other value leaves the field in whatever enabled state it already had.
        if(transmission_type_choice_1.getValue().equals("mjpg")){refresh_interval_1.setEnabled(false);}
        if(transmission_type_choice_1.getValue().equals("jpg")){refresh_interval_1.setEnabled(true);}

        // Camera 1's main switch shows plain enabled or disabled text, unlike the external URL
        // switches, which show a description when off.
        if(camera1_switch) {camera1_switch_pref.setSummary(R.string.enabled);}
        if(!camera1_switch){camera1_switch_pref.setSummary(R.string.disabled);}

        // The camera's screen entry shows the URL only when a URL is stored and the switch is on.
        // When the switch is off it shows the camera's short title, even though the URL field
        // itself still shows the URL.
        if (!TextUtils.isEmpty(urlCamera1.getText())){
            url1.setSummary(urlCamera1.getText());
            if(camera1_switch){camera1_screen.setSummary(urlCamera1.getText());}
            if(!camera1_switch){camera1_screen.setSummary(R.string.short_title_camera_1);}
        }

        // With no URL the field shows the enter-URL prompt and the screen entry shows the short
        // title, whatever the switch says.
        if (TextUtils.isEmpty(urlCamera1.getText())){
            url1.setSummary(R.string.enter_url);
            camera1_screen.setSummary(R.string.short_title_camera_1);
        }

        // A chosen type shows its label; no choice shows the select prompt.
        if (!TextUtils.isEmpty(transmission_type_choice_1.getValue())){transmission_type_1.setSummary(transmission_type_choice_1.getEntry());}
        if (TextUtils.isEmpty(transmission_type_choice_1.getValue())){transmission_type_1.setSummary(R.string.summary_select_transmission_type);}

        // Builds the summary by string concatenation: stored text "5" gives "5", a space, then the
        // R.string.seconds text. The text is not checked to be a number, so whatever was typed is
        // shown as is.
        if (!TextUtils.isEmpty(refresh_interval_choice_1.getText())){refresh_interval_1.setSummary(refresh_interval_choice_1.getText() + " " + getResources().getString(R.string.seconds));}
        if (TextUtils.isEmpty(refresh_interval_choice_1.getText())){refresh_interval_1.setSummary(R.string.summary_choose_refresh_interval);}

        //overlay
        if (!TextUtils.isEmpty(camera_1_text_overlay_camera_name_choice.getText())){camera_1_text_overlay_camera_name.setSummary(camera_1_text_overlay_camera_name_choice.getText());}
        // An empty or unset overlay name shows the enter-name prompt; otherwise the name itself is
        // shown.
        if (TextUtils.isEmpty(camera_1_text_overlay_camera_name_choice.getText())){camera_1_text_overlay_camera_name.setSummary(R.string.summary_enter_camera_name);}

        // Each remaining overlay list follows one rule: the selected label when a value is stored,
        // else its own prompt string.
        if(!TextUtils.isEmpty(camera_1_text_overlay_datetime_choice.getValue())){camera_1_text_overlay_datetime.setSummary(camera_1_text_overlay_datetime_choice.getEntry());}
        if(TextUtils.isEmpty(camera_1_text_overlay_datetime_choice.getValue())){camera_1_text_overlay_datetime.setSummary(R.string.summary_text_overlay_datetime);}

        if(!TextUtils.isEmpty(text_overlay_position_choice_1.getValue())){text_overlay_position_1.setSummary(text_overlay_position_choice_1.getEntry());}
        if(TextUtils.isEmpty(text_overlay_position_choice_1.getValue())){text_overlay_position_1.setSummary(R.string.summary_text_overlay_position);}

        // Text colour and background colour both use summary_text_overlay_color as their
        // empty-state prompt, so both show the same prompt text when unset.
        if(!TextUtils.isEmpty(text_overlay_text_color_choice_1.getValue())){text_overlay_text_color_1.setSummary(text_overlay_text_color_choice_1.getEntry());}
        if(TextUtils.isEmpty(text_overlay_text_color_choice_1.getValue())){text_overlay_text_color_1.setSummary(R.string.summary_text_overlay_color);}

        if(!TextUtils.isEmpty(text_overlay_text_size_choice_1.getValue())){text_overlay_text_size_1.setSummary(text_overlay_text_size_choice_1.getEntry());}
        if(TextUtils.isEmpty(text_overlay_text_size_choice_1.getValue())){text_overlay_text_size_1.setSummary(R.string.summary_text_overlay_text_size);}

        // Same colour prompt as the text colour entry above when nothing is chosen.
        if(!TextUtils.isEmpty(text_overlay_background_color_choice_1.getValue())){text_overlay_background_color_1.setSummary(text_overlay_background_color_choice_1.getEntry());}
        if(TextUtils.isEmpty(text_overlay_background_color_choice_1.getValue())){text_overlay_background_color_1.setSummary(R.string.summary_text_overlay_color);}

        // Transparency is looked up before the colour and size entries but its summary is set
        // last; the order does not matter, since each summary depends only on its own entry.
        if(!TextUtils.isEmpty(text_overlay_transparency_choice_1.getValue())){text_overlay_transparency_1.setSummary(text_overlay_transparency_choice_1.getEntry());}
        if(TextUtils.isEmpty(text_overlay_transparency_choice_1.getValue())){text_overlay_transparency_1.setSummary(R.string.summary_text_overlay_transparency);}

        //camera 2
        boolean camera2_switch = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_2_switch");
        // Camera 2 main block: same lookups, enable rule and summary rules as camera 1, with
        // camera_2 keys and short_title_camera_2 as the fallback for the screen entry.
        Preference camera2_switch_pref = findPreference("gnet_pref_camera_2_switch");
        Preference camera2_screen = findPreference("gnet_pref_camera_2_screen");
        Preference url2 = findPreference("gnet_pref_camera_2_url");
        EditTextPreference urlCamera2 = (EditTextPreference) url2;

        Preference transmission_type_2 = findPreference("gnet_pref_camera_2_transmission_type");
        ListPreference transmission_type_choice_2 = (ListPreference) transmission_type_2;

        Preference refresh_interval_2 = findPreference("gnet_pref_camera_2_refresh_interval");
        EditTextPreference refresh_interval_choice_2 = (EditTextPreference) refresh_interval_2;

        //overlay
        Preference camera_2_text_overlay_camera_name = findPreference("gnet_pref_camera_2_text_overlay_camera_name");
        EditTextPreference camera_2_text_overlay_camera_name_choice = (EditTextPreference) camera_2_text_overlay_camera_name;

        Preference camera_2_text_overlay_datetime = findPreference("gnet_pref_camera_2_text_overlay_datetime");
        ListPreference camera_2_text_overlay_datetime_choice = (ListPreference) camera_2_text_overlay_datetime;

        Preference text_overlay_position_2 = findPreference("gnet_pref_camera_2_text_overlay_position");
        ListPreference text_overlay_position_choice_2 = (ListPreference) text_overlay_position_2;

        Preference text_overlay_transparency_2 = findPreference("gnet_pref_camera_2_text_overlay_transparency");
        ListPreference text_overlay_transparency_choice_2 = (ListPreference) text_overlay_transparency_2;

        Preference text_overlay_text_color_2 = findPreference("gnet_pref_camera_2_text_overlay_text_color");
        ListPreference text_overlay_text_color_choice_2 = (ListPreference) text_overlay_text_color_2;

        Preference text_overlay_text_size_2 = findPreference("gnet_pref_camera_2_text_overlay_text_size");
        ListPreference text_overlay_text_size_choice_2 = (ListPreference) text_overlay_text_size_2;

        Preference text_overlay_background_color_2 = findPreference("gnet_pref_camera_2_text_overlay_background_color");
        ListPreference text_overlay_background_color_choice_2 = (ListPreference) text_overlay_background_color_2;

        // Same precondition as camera 1: camera 2's transmission type must hold a value before
        // getValue() is dereferenced here.
        if(transmission_type_choice_2.getValue().equals("mjpg")){refresh_interval_2.setEnabled(false);}
        if(transmission_type_choice_2.getValue().equals("jpg")){refresh_interval_2.setEnabled(true);}

        if(camera2_switch) {camera2_switch_pref.setSummary(R.string.enabled);}
        if(!camera2_switch){camera2_switch_pref.setSummary(R.string.disabled);}

        // The screen entry mirrors the URL only while camera 2's switch is on.
        if (!TextUtils.isEmpty(urlCamera2.getText())){
            url2.setSummary(urlCamera2.getText());
            if(camera2_switch){camera2_screen.setSummary(urlCamera2.getText());}
            if(!camera2_switch){camera2_screen.setSummary(R.string.short_title_camera_2);}
        }

        if (TextUtils.isEmpty(urlCamera2.getText())){
            url2.setSummary(R.string.enter_url);
            camera2_screen.setSummary(R.string.short_title_camera_2);
        }

        if (!TextUtils.isEmpty(transmission_type_choice_2.getValue())){transmission_type_2.setSummary(transmission_type_choice_2.getEntry());}
        if (TextUtils.isEmpty(transmission_type_choice_2.getValue())){transmission_type_2.setSummary(R.string.summary_select_transmission_type);}

        // Example: refresh text "10" shows as "10" plus a space and the seconds string.
        if (!TextUtils.isEmpty(refresh_interval_choice_2.getText())){refresh_interval_2.setSummary(refresh_interval_choice_2.getText() + " " + getResources().getString(R.string.seconds));}
        if (TextUtils.isEmpty(refresh_interval_choice_2.getText())){refresh_interval_2.setSummary(R.string.summary_choose_refresh_interval);}

        //overlay
        if (!TextUtils.isEmpty(camera_2_text_overlay_camera_name_choice.getText())){camera_2_text_overlay_camera_name.setSummary(camera_2_text_overlay_camera_name_choice.getText());}
        if (TextUtils.isEmpty(camera_2_text_overlay_camera_name_choice.getText())){camera_2_text_overlay_camera_name.setSummary(R.string.summary_enter_camera_name);}

        if(!TextUtils.isEmpty(camera_2_text_overlay_datetime_choice.getValue())){camera_2_text_overlay_datetime.setSummary(camera_2_text_overlay_datetime_choice.getEntry());}
        if(TextUtils.isEmpty(camera_2_text_overlay_datetime_choice.getValue())){camera_2_text_overlay_datetime.setSummary(R.string.summary_text_overlay_datetime);}

        if(!TextUtils.isEmpty(text_overlay_position_choice_2.getValue())){text_overlay_position_2.setSummary(text_overlay_position_choice_2.getEntry());}
        if(TextUtils.isEmpty(text_overlay_position_choice_2.getValue())){text_overlay_position_2.setSummary(R.string.summary_text_overlay_position);}

        if(!TextUtils.isEmpty(text_overlay_text_color_choice_2.getValue())){text_overlay_text_color_2.setSummary(text_overlay_text_color_choice_2.getEntry());}
        if(TextUtils.isEmpty(text_overlay_text_color_choice_2.getValue())){text_overlay_text_color_2.setSummary(R.string.summary_text_overlay_color);}

        if(!TextUtils.isEmpty(text_overlay_text_size_choice_2.getValue())){text_overlay_text_size_2.setSummary(text_overlay_text_size_choice_2.getEntry());}
        if(TextUtils.isEmpty(text_overlay_text_size_choice_2.getValue())){text_overlay_text_size_2.setSummary(R.string.summary_text_overlay_text_size);}

        if(!TextUtils.isEmpty(text_overlay_background_color_choice_2.getValue())){text_overlay_background_color_2.setSummary(text_overlay_background_color_choice_2.getEntry());}
        if(TextUtils.isEmpty(text_overlay_background_color_choice_2.getValue())){text_overlay_background_color_2.setSummary(R.string.summary_text_overlay_color);}

        if(!TextUtils.isEmpty(text_overlay_transparency_choice_2.getValue())){text_overlay_transparency_2.setSummary(text_overlay_transparency_choice_2.getEntry());}
        if(TextUtils.isEmpty(text_overlay_transparency_choice_2.getValue())){text_overlay_transparency_2.setSummary(R.string.summary_text_overlay_transparency);}

        //camera 3
        boolean camera3_switch = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_3_switch");
        // Camera 3 main block, identical in shape to camera 1 with camera_3 keys and
        // short_title_camera_3.
        Preference camera3_switch_pref = findPreference("gnet_pref_camera_3_switch");
        Preference camera3_screen = findPreference("gnet_pref_camera_3_screen");
        Preference url3 = findPreference("gnet_pref_camera_3_url");
        EditTextPreference urlCamera3 = (EditTextPreference) url3;

        Preference transmission_type_3 = findPreference("gnet_pref_camera_3_transmission_type");
        ListPreference transmission_type_choice_3 = (ListPreference) transmission_type_3;

        Preference refresh_interval_3 = findPreference("gnet_pref_camera_3_refresh_interval");
        EditTextPreference refresh_interval_choice_3 = (EditTextPreference) refresh_interval_3;

        //overlay
        Preference camera_3_text_overlay_camera_name = findPreference("gnet_pref_camera_3_text_overlay_camera_name");
        EditTextPreference camera_3_text_overlay_camera_name_choice = (EditTextPreference) camera_3_text_overlay_camera_name;

        Preference camera_3_text_overlay_datetime = findPreference("gnet_pref_camera_3_text_overlay_datetime");
        ListPreference camera_3_text_overlay_datetime_choice = (ListPreference) camera_3_text_overlay_datetime;

        Preference text_overlay_position_3 = findPreference("gnet_pref_camera_3_text_overlay_position");
        ListPreference text_overlay_position_choice_3 = (ListPreference) text_overlay_position_3;

        Preference text_overlay_transparency_3 = findPreference("gnet_pref_camera_3_text_overlay_transparency");
        ListPreference text_overlay_transparency_choice_3 = (ListPreference) text_overlay_transparency_3;

        Preference text_overlay_text_color_3 = findPreference("gnet_pref_camera_3_text_overlay_text_color");
        ListPreference text_overlay_text_color_choice_3 = (ListPreference) text_overlay_text_color_3;

        Preference text_overlay_text_size_3 = findPreference("gnet_pref_camera_3_text_overlay_text_size");
        ListPreference text_overlay_text_size_choice_3 = (ListPreference) text_overlay_text_size_3;

        Preference text_overlay_background_color_3 = findPreference("gnet_pref_camera_3_text_overlay_background_color");
        ListPreference text_overlay_background_color_choice_3 = (ListPreference) text_overlay_background_color_3;

        // Camera 3's transmission type must hold a value, since getValue() is dereferenced without
        // a check. mjpg disables and jpg enables its refresh field.
        if(transmission_type_choice_3.getValue().equals("mjpg")){refresh_interval_3.setEnabled(false);}
        if(transmission_type_choice_3.getValue().equals("jpg")){refresh_interval_3.setEnabled(true);}

        if(camera3_switch) {camera3_switch_pref.setSummary(R.string.enabled);}
        if(!camera3_switch){camera3_switch_pref.setSummary(R.string.disabled);}

        // A stored URL reaches the screen entry only while camera 3's switch is on.
        if (!TextUtils.isEmpty(urlCamera3.getText())){
            url3.setSummary(urlCamera3.getText());
            if(camera3_switch){camera3_screen.setSummary(urlCamera3.getText());}
            if(!camera3_switch){camera3_screen.setSummary(R.string.short_title_camera_3);}
        }

        if (TextUtils.isEmpty(urlCamera3.getText())){
            url3.setSummary(R.string.enter_url);
            camera3_screen.setSummary(R.string.short_title_camera_3);
        }

        if (!TextUtils.isEmpty(transmission_type_choice_3.getValue())){transmission_type_3.setSummary(transmission_type_choice_3.getEntry());}
        if (TextUtils.isEmpty(transmission_type_choice_3.getValue())){transmission_type_3.setSummary(R.string.summary_select_transmission_type);}

        if (!TextUtils.isEmpty(refresh_interval_choice_3.getText())){refresh_interval_3.setSummary(refresh_interval_choice_3.getText() + " " + getResources().getString(R.string.seconds));}
        if (TextUtils.isEmpty(refresh_interval_choice_3.getText())){refresh_interval_3.setSummary(R.string.summary_choose_refresh_interval);}

        //overlay
        if (!TextUtils.isEmpty(camera_3_text_overlay_camera_name_choice.getText())){camera_3_text_overlay_camera_name.setSummary(camera_3_text_overlay_camera_name_choice.getText());}
        if (TextUtils.isEmpty(camera_3_text_overlay_camera_name_choice.getText())){camera_3_text_overlay_camera_name.setSummary(R.string.summary_enter_camera_name);}

        if(!TextUtils.isEmpty(camera_3_text_overlay_datetime_choice.getValue())){camera_3_text_overlay_datetime.setSummary(camera_3_text_overlay_datetime_choice.getEntry());}
        if(TextUtils.isEmpty(camera_3_text_overlay_datetime_choice.getValue())){camera_3_text_overlay_datetime.setSummary(R.string.summary_text_overlay_datetime);}

        if(!TextUtils.isEmpty(text_overlay_position_choice_3.getValue())){text_overlay_position_3.setSummary(text_overlay_position_choice_3.getEntry());}
        if(TextUtils.isEmpty(text_overlay_position_choice_3.getValue())){text_overlay_position_3.setSummary(R.string.summary_text_overlay_position);}

        if(!TextUtils.isEmpty(text_overlay_text_color_choice_3.getValue())){text_overlay_text_color_3.setSummary(text_overlay_text_color_choice_3.getEntry());}
        if(TextUtils.isEmpty(text_overlay_text_color_choice_3.getValue())){text_overlay_text_color_3.setSummary(R.string.summary_text_overlay_color);}

        if(!TextUtils.isEmpty(text_overlay_text_size_choice_3.getValue())){text_overlay_text_size_3.setSummary(text_overlay_text_size_choice_3.getEntry());}
        if(TextUtils.isEmpty(text_overlay_text_size_choice_3.getValue())){text_overlay_text_size_3.setSummary(R.string.summary_text_overlay_text_size);}

        if(!TextUtils.isEmpty(text_overlay_background_color_choice_3.getValue())){text_overlay_background_color_3.setSummary(text_overlay_background_color_choice_3.getEntry());}
        if(TextUtils.isEmpty(text_overlay_background_color_choice_3.getValue())){text_overlay_background_color_3.setSummary(R.string.summary_text_overlay_color);}

        if(!TextUtils.isEmpty(text_overlay_transparency_choice_3.getValue())){text_overlay_transparency_3.setSummary(text_overlay_transparency_choice_3.getEntry());}
        if(TextUtils.isEmpty(text_overlay_transparency_choice_3.getValue())){text_overlay_transparency_3.setSummary(R.string.summary_text_overlay_transparency);}

        //camera 4
        boolean camera4_switch = SideSheetHelper.getBooleanPref(this, "gnet_pref_camera_4_switch");
        // Camera 4 main block, the last copy of the per-camera pattern, with camera_4 keys and
        // short_title_camera_4.
        Preference camera4_switch_pref = findPreference("gnet_pref_camera_4_switch");
        Preference camera4_screen = findPreference("gnet_pref_camera_4_screen");
        Preference url4 = findPreference("gnet_pref_camera_4_url");
        EditTextPreference urlCamera4 = (EditTextPreference) url4;

        Preference transmission_type_4 = findPreference("gnet_pref_camera_4_transmission_type");
        ListPreference transmission_type_choice_4 = (ListPreference) transmission_type_4;

        Preference refresh_interval_4 = findPreference("gnet_pref_camera_4_refresh_interval");
        EditTextPreference refresh_interval_choice_4 = (EditTextPreference) refresh_interval_4;

        //overlay
        Preference camera_4_text_overlay_camera_name = findPreference("gnet_pref_camera_4_text_overlay_camera_name");
        EditTextPreference camera_4_text_overlay_camera_name_choice = (EditTextPreference) camera_4_text_overlay_camera_name;

        Preference camera_4_text_overlay_datetime = findPreference("gnet_pref_camera_4_text_overlay_datetime");
        ListPreference camera_4_text_overlay_datetime_choice = (ListPreference) camera_4_text_overlay_datetime;

        Preference text_overlay_position_4 = findPreference("gnet_pref_camera_4_text_overlay_position");
        ListPreference text_overlay_position_choice_4 = (ListPreference) text_overlay_position_4;

        Preference text_overlay_transparency_4 = findPreference("gnet_pref_camera_4_text_overlay_transparency");
        ListPreference text_overlay_transparency_choice_4 = (ListPreference) text_overlay_transparency_4;

        Preference text_overlay_text_color_4 = findPreference("gnet_pref_camera_4_text_overlay_text_color");
        ListPreference text_overlay_text_color_choice_4 = (ListPreference) text_overlay_text_color_4;

        Preference text_overlay_text_size_4 = findPreference("gnet_pref_camera_4_text_overlay_text_size");
        ListPreference text_overlay_text_size_choice_4 = (ListPreference) text_overlay_text_size_4;

        Preference text_overlay_background_color_4 = findPreference("gnet_pref_camera_4_text_overlay_background_color");
        ListPreference text_overlay_background_color_choice_4 = (ListPreference) text_overlay_background_color_4;

        // Camera 4's transmission type must hold a value here, as for the other cameras. Only mjpg
        // and jpg change the refresh field's enabled state.
        if(transmission_type_choice_4.getValue().equals("mjpg")){refresh_interval_4.setEnabled(false);}
        if(transmission_type_choice_4.getValue().equals("jpg")){refresh_interval_4.setEnabled(true);}

        if(camera4_switch) {camera4_switch_pref.setSummary(R.string.enabled);}
        if(!camera4_switch){camera4_switch_pref.setSummary(R.string.disabled);}

        // A stored URL reaches camera 4's screen entry only while its switch is on.
        if (!TextUtils.isEmpty(urlCamera4.getText())){
            url4.setSummary(urlCamera4.getText());
            if(camera4_switch){camera4_screen.setSummary(urlCamera4.getText());}
            if(!camera4_switch){camera4_screen.setSummary(R.string.short_title_camera_4);}
        }

        if (TextUtils.isEmpty(urlCamera4.getText())){
            url4.setSummary(R.string.enter_url);
            camera4_screen.setSummary(R.string.short_title_camera_4);
        }

        if (!TextUtils.isEmpty(transmission_type_choice_4.getValue())){transmission_type_4.setSummary(transmission_type_choice_4.getEntry());}
        if (TextUtils.isEmpty(transmission_type_choice_4.getValue())){transmission_type_4.setSummary(R.string.summary_select_transmission_type);}

        if (!TextUtils.isEmpty(refresh_interval_choice_4.getText())){refresh_interval_4.setSummary(refresh_interval_choice_4.getText() + " " + getResources().getString(R.string.seconds));}
        if (TextUtils.isEmpty(refresh_interval_choice_4.getText())){refresh_interval_4.setSummary(R.string.summary_choose_refresh_interval);}

        //overlay
        if (!TextUtils.isEmpty(camera_4_text_overlay_camera_name_choice.getText())){camera_4_text_overlay_camera_name.setSummary(camera_4_text_overlay_camera_name_choice.getText());}
        if (TextUtils.isEmpty(camera_4_text_overlay_camera_name_choice.getText())){camera_4_text_overlay_camera_name.setSummary(R.string.summary_enter_camera_name);}

        if(!TextUtils.isEmpty(camera_4_text_overlay_datetime_choice.getValue())){camera_4_text_overlay_datetime.setSummary(camera_4_text_overlay_datetime_choice.getEntry());}
        if(TextUtils.isEmpty(camera_4_text_overlay_datetime_choice.getValue())){camera_4_text_overlay_datetime.setSummary(R.string.summary_text_overlay_datetime);}

        if(!TextUtils.isEmpty(text_overlay_position_choice_4.getValue())){text_overlay_position_4.setSummary(text_overlay_position_choice_4.getEntry());}
        if(TextUtils.isEmpty(text_overlay_position_choice_4.getValue())){text_overlay_position_4.setSummary(R.string.summary_text_overlay_position);}

        if(!TextUtils.isEmpty(text_overlay_text_color_choice_4.getValue())){text_overlay_text_color_4.setSummary(text_overlay_text_color_choice_4.getEntry());}
        if(TextUtils.isEmpty(text_overlay_text_color_choice_4.getValue())){text_overlay_text_color_4.setSummary(R.string.summary_text_overlay_color);}

        if(!TextUtils.isEmpty(text_overlay_text_size_choice_4.getValue())){text_overlay_text_size_4.setSummary(text_overlay_text_size_choice_4.getEntry());}
        if(TextUtils.isEmpty(text_overlay_text_size_choice_4.getValue())){text_overlay_text_size_4.setSummary(R.string.summary_text_overlay_text_size);}

        if(!TextUtils.isEmpty(text_overlay_background_color_choice_4.getValue())){text_overlay_background_color_4.setSummary(text_overlay_background_color_choice_4.getEntry());}
        if(TextUtils.isEmpty(text_overlay_background_color_choice_4.getValue())){text_overlay_background_color_4.setSummary(R.string.summary_text_overlay_color);}

        if(!TextUtils.isEmpty(text_overlay_transparency_choice_4.getValue())){text_overlay_transparency_4.setSummary(text_overlay_transparency_choice_4.getEntry());}
        if(TextUtils.isEmpty(text_overlay_transparency_choice_4.getValue())){text_overlay_transparency_4.setSummary(R.string.summary_text_overlay_transparency);}

        //displayIcons :)
        if (layout.getValue().equals("layout1")){
            // Matches the stored layout value exactly and case-sensitively against a fixed list of
            // strings. Each string sets all four camera screen entries to a matching icon set. The
            // values differ, so at most one branch runs. A layout value not in the list sets no
            // icon, so the entries keep whatever icons they already had from the XML or an earlier
            // refresh. getValue() is dereferenced directly, so the layout list must hold a value.
            camera1_screen.setIcon(R.drawable.ic_one);
            camera2_screen.setIcon(R.drawable.ic_two);
            camera3_screen.setIcon(R.drawable.ic_three);
            camera4_screen.setIcon(R.drawable.ic_four);
        }
        // The four icons for this layout; camera 4's icon here is the same drawable that layout1
        // uses.
        if (layout.getValue().equals("layout3")){
            camera1_screen.setIcon(R.drawable.ic_3_four_big);
            camera2_screen.setIcon(R.drawable.ic_three_four_big);
            camera3_screen.setIcon(R.drawable.ic_six_four_big);
            camera4_screen.setIcon(R.drawable.ic_four);
        }
        if (layout.getValue().equals("layout4")){
            camera1_screen.setIcon(R.drawable.ic_seven_four_big);
            camera2_screen.setIcon(R.drawable.ic_eight_four_big);
            camera3_screen.setIcon(R.drawable.ic_ten_four_big);
            camera4_screen.setIcon(R.drawable.ic_eleven_four_big);
        }
        // Values with a suffix such as ".1big" are distinct strings and get their own icon sets,
        // separate from the base value.
        if (layout.getValue().equals("layout4.1big")){
            camera1_screen.setIcon(R.drawable.ic_seven_one_big);
            camera2_screen.setIcon(R.drawable.ic_eight_one_big);
            camera3_screen.setIcon(R.drawable.ic_nine_one_big);
            camera4_screen.setIcon(R.drawable.ic_ten_one_big);
        }
        if (layout.getValue().equals("layout5")){
            camera1_screen.setIcon(R.drawable.ic_twelve_four_big);
            camera2_screen.setIcon(R.drawable.ic_thirteen_four_big);
            camera3_screen.setIcon(R.drawable.ic_fourteen_four_big);
            camera4_screen.setIcon(R.drawable.ic_fifteen_four_big);
        }
        // The pip layout values come in three forms, plain, ".1big" and ".2big", each with its own
        // four icons.
        if (layout.getValue().equals("layout6")){
            camera1_screen.setIcon(R.drawable.ic_pip_one);
            camera2_screen.setIcon(R.drawable.ic_pip_two);
            camera3_screen.setIcon(R.drawable.ic_pip_three);
            camera4_screen.setIcon(R.drawable.ic_pip_four);
        }
        if (layout.getValue().equals("layout6.1big")){
            camera1_screen.setIcon(R.drawable.ic_pip_one_one_big);
            camera2_screen.setIcon(R.drawable.ic_pip_two_one_big);
            camera3_screen.setIcon(R.drawable.ic_pip_three_one_big);
            camera4_screen.setIcon(R.drawable.ic_pip_four_one_big);
        }
        if (layout.getValue().equals("layout6.2big")){
            camera1_screen.setIcon(R.drawable.ic_pip_one_two_big);
            camera2_screen.setIcon(R.drawable.ic_pip_two_two_big);
            camera3_screen.setIcon(R.drawable.ic_pip_three_two_big);
            camera4_screen.setIcon(R.drawable.ic_pip_four_two_big);
        }
        // The picture layouts also come in three forms: plain, ".1big" and ".2big".
        if (layout.getValue().equals("layout8")){
            camera1_screen.setIcon(R.drawable.ic_picture_one);
            camera2_screen.setIcon(R.drawable.ic_picture_two);
            camera3_screen.setIcon(R.drawable.ic_picture_three);
            camera4_screen.setIcon(R.drawable.ic_picture_four);
        }
        if (layout.getValue().equals("layout8.1big")) {
            camera1_screen.setIcon(R.drawable.ic_picture_in_picture_one);
            camera2_screen.setIcon(R.drawable.ic_picture_in_picture_two);
            camera3_screen.setIcon(R.drawable.ic_picture_in_picture_three);
            camera4_screen.setIcon(R.drawable.ic_picture_in_picture_four);
        }
        if (layout.getValue().equals("layout8.2big")){
            camera1_screen.setIcon(R.drawable.ic_pow_one_two_big);
            camera2_screen.setIcon(R.drawable.ic_pow_two_two_big);
            camera3_screen.setIcon(R.drawable.ic_pow_three_two_big);
            camera4_screen.setIcon(R.drawable.ic_pow_four_two_big);
        }
        // A single value with its own four full_screen icons.
        if (layout.getValue().equals("layout9")) {
            camera1_screen.setIcon(R.drawable.ic_full_screen_one);
            camera2_screen.setIcon(R.drawable.ic_full_screen_two);
            camera3_screen.setIcon(R.drawable.ic_full_screen_three);
            camera4_screen.setIcon(R.drawable.ic_full_screen_four);
        }
        // The layout10 and layout12 values each come in ".1big" and ".2big" forms, with icons
        // named first to fourth for the four cameras.
        if (layout.getValue().equals("layout10.1big")) {
            camera1_screen.setIcon(R.drawable.ic_first_multiple_eight_two_big);
            camera2_screen.setIcon(R.drawable.ic_second_multiple_eight_two_big);
            camera3_screen.setIcon(R.drawable.ic_third_multiple_eight_two_big);
            camera4_screen.setIcon(R.drawable.ic_fourth_multiple_eight_two_big);
        }
        if (layout.getValue().equals("layout10.2big")) {
            camera1_screen.setIcon(R.drawable.ic_first_multiple_two_eight_big);
            camera2_screen.setIcon(R.drawable.ic_second_multiple_two_eight_big);
            camera3_screen.setIcon(R.drawable.ic_third_multiple_two_eight_big);
            camera4_screen.setIcon(R.drawable.ic_fourth_multiple_two_eight_big);
        }
        if (layout.getValue().equals("layout12.1big")) {
            camera1_screen.setIcon(R.drawable.ic_first_multiple_twelve_one_big);
            camera2_screen.setIcon(R.drawable.ic_second_multiple_twelve_one_big);
            camera3_screen.setIcon(R.drawable.ic_third_multiple_twelve_one_big);
            camera4_screen.setIcon(R.drawable.ic_fourth_multiple_twelve_one_big);
        }
        if (layout.getValue().equals("layout12.2big")) {
            camera1_screen.setIcon(R.drawable.ic_first_multiple_twelve_two_big);
            camera2_screen.setIcon(R.drawable.ic_second_multiple_twelve_two_big);
            camera3_screen.setIcon(R.drawable.ic_third_multiple_twelve_two_big);
            camera4_screen.setIcon(R.drawable.ic_fourth_multiple_twelve_two_big);
        }

        // The action entries are bound after the icons, each with its own integer from 1 to 9.
        // Like the full-version entry at the top, they are bound again on every refresh, which
        // replaces the earlier listener instead of adding another.
        findPreference("gnet_pref_load_example_config").setOnPreferenceClickListener(new PreferenceClickListener(this, 1));

        findPreference("gnet_pref_reset_config").setOnPreferenceClickListener(new PreferenceClickListener(this, 2));

        findPreference("gnet_pref_privacy_policy").setOnPreferenceClickListener(new PreferenceClickListener(this, 3));

        findPreference("gnet_pref_terms_conditions").setOnPreferenceClickListener(new PreferenceClickListener(this, 4));

        findPreference("gnet_pref_third_party_licenses").setOnPreferenceClickListener(new PreferenceClickListener(this, 5));

        findPreference("gnet_pref_send_feedback").setOnPreferenceClickListener(new PreferenceClickListener(this, 6));

        findPreference("gnet_pref_app_guide").setOnPreferenceClickListener(new PreferenceClickListener(this, 7));

        findPreference("gnet_pref_report_bug").setOnPreferenceClickListener(new PreferenceClickListener(this, 8));

        findPreference("gnet_pref_update_system_webview").setOnPreferenceClickListener(new PreferenceClickListener(this, 9));

    }

    /**
     * Opens MainActivity with FLAG_ACTIVITY_NEW_TASK before the default back handling runs. The
     * default handling finishes this activity, so the new activity must be started first. The
     * result is that leaving settings always leads to MainActivity, instead of to whatever was
     * below this screen.
     */
    @Override
    public final void onBackPressed() {
        Intent back = new Intent(this, MainActivity.class);
        back.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(back);
        super.onBackPressed();
    }

    /**
     * The order matters. The XML must be inflated before updateSummaries, since every
     * findPreference call there needs the built hierarchy. The listener is registered only after
     * the first full fill, so any later stored change runs a complete refresh.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.pref_main);

        // The SharedPreferences backing this preference screen. Every key written through the
        // entries above lands here, so this is the object whose changes trigger refreshes.
        SharedPreferences sp = getPreferenceScreen().getSharedPreferences();

        // A ColorDrawable built from 0x000000 has alpha 0 and draws nothing; together with a
        // height of 0 this removes both the look and the space of the lines between list rows.
        getListView().setDivider(new ColorDrawable(0x000000));
        getListView().setDividerHeight(0);

        updateSummaries();

        sp.registerOnSharedPreferenceChangeListener(this);

    }

    /**
     * Runs the removal before the superclass teardown, using the same preference screen's
     * SharedPreferences that onCreate registered with.
     */
    @Override
    public final void onDestroy() {
        // Registered in onCreate: a destroyed screen no longer rebuilds its summaries.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    /**
     * The changed key is ignored. Any change in the preference file, including keys with no entry
     * on this screen, triggers a full updateSummaries pass. This way linked summaries, such as a
     * camera screen entry that depends on both its switch and its URL, update whichever of the two
     * changed.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        updateSummaries();
    }
}
