/*
 * Runs the app once under Robolectric and reports what it shows as printed text and two PNG files,
 * without asserting anything. The single test method works in a fixed order. It writes the default
 * preferences, starts a local public-IP server and stores its URL under ip_service_url in the
 * "gnet" preferences, and only then builds MainActivity, because the activity reads both while it
 * starts. After printing the main screen it polls "gnet" until the first fetch has stored
 * ip_address, stops the server, then follows the button to Preferences. printTexts and save both
 * walk a window's decor view, so a dialog is seen only when its own window is passed.
 */
package net.cydafen.gnetcctvsecond;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import ipservice.PublicIpServer;

import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's host: starts MainActivity as the launcher would, in Robolectric, and prints what a
 * person would see, then taps the on-screen button and prints the settings screen. Settings come
 * from the file named by -Dapp.settings (key=value lines), a page from -Dapp.page_url. The public-IP
 * fetch goes to the stand-in service on a free loopback port; the stored address is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        // An empty property means there is no settings file, so the default preferences are left
        // untouched.
        String settings = System.getProperty("app.settings", "");
        if (!settings.isEmpty()) {
            android.content.SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
            for (String line : Files.readAllLines(Paths.get(settings))) {
                int eq = line.indexOf('=');
                // Comment lines are skipped, and so are lines with no '=' (eq is -1) or a leading
                // '=' (eq is 0), which would give an empty key.
                if (line.trim().startsWith("#") || eq < 1) {
                    continue;
                }
                String key = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                // Only the exact lowercase words become booleans: "keep=true" stores a boolean,
                // while "keep=True" or "interval=500" store strings.
                if (value.equals("true") || value.equals("false")) {
                    editor.putBoolean(key, Boolean.parseBoolean(value));
                } else {
                    editor.putString(key, value);
                }
            }
            // commit writes synchronously, so the values are in place before the activity below
            // reads them.
            editor.commit();
        }
        // Port 0 lets the system pick a free port, and url() then reports the address that was
        // actually bound.
        PublicIpServer ipService = new PublicIpServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        android.content.SharedPreferences gnet = RuntimeEnvironment.getApplication().getSharedPreferences("gnet", 0);
        gnet.edit().putString("ip_service_url", ipService.url()).commit();
        // The launcher's action and category make the start look like a tap on the app icon.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String pageUrl = System.getProperty("app.page_url", "");
        if (!pageUrl.isEmpty()) {
            launch.putExtra("page_url", pageUrl);
        }
        // setup() drives the activity through create, start and resume and makes it visible. The
        // idle that follows runs the work those steps posted to the main looper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== Main screen ==");
        printTexts(main.getWindow().getDecorView());
        for (Toast toast : shadowOf(main.getApplication()).getShownToasts()) {
            // Reads the shadow's private field named text by reflection.
            System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        ShadowWebView web = shadowOf(main.webView);
        System.out.println("web view loaded: " + web.getLastLoadedUrl());
        if (web.getJavascriptInterface("GNetCCTVInterface") != null) {
            System.out.println("javascript interface: GNetCCTVInterface");
        }
        // The latest dialog can be one that was already dismissed, so it is printed only while it
        // is showing.
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad != null && ad.isShowing()) {
            System.out.println("-- dialog over the main screen --");
            printTexts(ad.getWindow().getDecorView());
        }
        // The first fetch runs on a thread of its own and stores its answer through the main looper.
        for (int i = 0; i < 500 && gnet.getString("ip_address", null) == null; i++) {
            // Each round sleeps 10 ms and then idles, for at most 500 rounds or about five
            // seconds. If no address arrives in time, the line below prints null.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server is stopped only after the wait, so the fetch cannot find the port closed.
        ipService.stop();
        System.out.println("public address (ip_address): " + gnet.getString("ip_address", null));
        save(main, "target/main-screen.png");

        // Robolectric records the intent instead of starting the settings screen, so the intent is
        // taken from the shadow and the screen is built by hand.
        main.findViewById(R.id.button_back).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Preferences settingsScreen = Robolectric.buildActivity(Preferences.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Settings screen ==");
        ListAdapter rows = settingsScreen.getListView().getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each adapter item is cast to Preference, and its title is printed with " | summary"
            // appended only when a summary is set.
            Preference row = (Preference) rows.getItem(i);
            System.out.println(row.getTitle() + (row.getSummary() != null ? " | " + row.getSummary() : ""));
        }
        save(settingsScreen, "target/settings-screen.png");
        System.out.println("pictures: target/main-screen.png, target/settings-screen.png");
    }

    /**
     * Prints every non-empty TextView in the tree, depth first. A view that is not VISIBLE is
     * skipped together with all its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        // A WebView's page is not made of views, so the walk does not descend into it.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A zero width or height, as before
        // layout, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder in path must already exist, or FileOutputStream throws before anything is
        // written.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
