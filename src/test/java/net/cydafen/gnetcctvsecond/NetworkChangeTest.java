/*
 * Tests how MainActivity chooses between a camera's local and external URL and keeps the public
 * address current. Camera 1 gets both URLs, the external-URL switch and a home IP setting. With
 * the switch on, the activity starts GNetCCTVService and a refresh thread when the home IP is
 * valid, and otherwise shows the no_home_wifi_set toast. Fetches go to a PublicIpServer on
 * loopback, and AsyncTask results return through the main looper, so waitUntil keeps idling it
 * while polling. MainActivity.ipAddress and MainActivity.prefs are static, so tests set them
 * directly.
 */
package net.cydafen.gnetcctvsecond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.webbridge.CameraBridge;
import app.webbridge.IpRefreshRunnable;

import ipservice.PublicIpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {

    private static final String LOCAL = "http://192.0.2.20/snap.jpg";
    private static final String EXTERNAL = "http://203.0.113.77:8020/snap.jpg";
    private static final String HOME_IP = "203.0.113.77";

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Kept so that a test can drive the activity it started through later lifecycle steps, such as
     * the destroy below.
     */
    private ActivityController<MainActivity> controller;

    /** Camera 1 on, with home and away URLs and its external-URL switch as given. */
    private MainActivity startCamera1(boolean externalSwitch, String homeIp) {
        // One commit puts all five values in place before the activity reads them.
        settings.edit().putBoolean("gnet_pref_camera_1_switch", true)
                .putString("gnet_pref_camera_1_url", LOCAL)
                .putString("gnet_pref_camera_1_externalurl", EXTERNAL)
                .putBoolean("gnet_pref_camera_1_externalurl_switch", externalSwitch)
                .putString("gnet_pref_home_ip_address", homeIp).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The public-IP stand-in on a free loopback port, with the fetch's setting pointed at it. */
    private PublicIpServer serveIp() throws IOException {
        // Port 0 lets the system choose. The resulting URL is stored before any activity starts a
        // fetch.
        PublicIpServer server = new PublicIpServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        app.getSharedPreferences("gnet", 0).edit().putString("ip_service_url", server.url()).commit();
        return server;
    }

    /** AsyncTask works on a real thread and posts its result to the paused main looper. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. The assert after the loop fails the test
        // if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void awayFromHomeStartsServiceAndPageGetsExternalUrl() throws InterruptedException {
        MainActivity activity = startCamera1(true, HOME_IP);

        // Robolectric only records the start; the service's onStartCommand does not run here.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(GNetCCTVService.class.getName(), service.getComponent().getClassName());
        assertEquals(0, shadowOf(app).getShownToasts().size());
        // No public IP is known yet ("0" or a failed fetch's ""), so it differs from the home IP.
        CameraBridge bridge = (CameraBridge) shadowOf(activity.webView).getJavascriptInterface("GNetCCTVInterface");
        assertEquals(EXTERNAL, bridge.camera_url("cam1"));

        // The refresh thread started with the service ends when the screen is destroyed.
        Thread refresh = activity.getIpAddressThread;
        // The thread is read before destroy. The join waits at most two seconds, so a thread that
        // keeps running fails the assert instead of hanging the test.
        assertTrue(refresh.isAlive());
        controller.destroy();
        refresh.join(2000);
        assertFalse(refresh.isAlive());
    }

    @Test
    public void getCameraUrlNeedsSwitchHomeIpAndAnotherNetwork() {
        MainActivity activity = startCamera1(true, "");
        // Traced: an empty or "0" home IP gives the local URL, and a valid home IP that differs
        // from the current address gives the external URL. A current address equal to the home IP
        // gives the local URL again. With the switch off the result is local, and an unknown
        // camera gives null.
        MainActivity.ipAddress = "198.51.100.7";
        assertEquals(LOCAL, MainActivity.getCameraUrl(activity, "cam1"));
        settings.edit().putString("gnet_pref_home_ip_address", "0").commit();
        assertEquals(LOCAL, MainActivity.getCameraUrl(activity, "cam1"));
        settings.edit().putString("gnet_pref_home_ip_address", HOME_IP).commit();
        assertEquals(EXTERNAL, MainActivity.getCameraUrl(activity, "cam1"));
        MainActivity.ipAddress = HOME_IP;
        assertEquals(LOCAL, MainActivity.getCameraUrl(activity, "cam1"));
        MainActivity.ipAddress = "198.51.100.7";
        settings.edit().putBoolean("gnet_pref_camera_1_externalurl_switch", false).commit();
        assertEquals(LOCAL, MainActivity.getCameraUrl(activity, "cam1"));
        assertNull(MainActivity.getCameraUrl(activity, "cam13"));
    }

    @Test
    public void withoutValidHomeIpNoServiceButToast() {
        String noHomeWifi = app.getString(R.string.no_home_wifi_set);
        // An empty value, "0" and an address with only three parts are all rejected. Each start
        // adds exactly one toast, so after attempt i the count is i + 1.
        String[] badHomeIps = {"", "0", "192.168.1"};
        for (int i = 0; i < badHomeIps.length; i++) {
            startCamera1(true, badHomeIps[i]);
            assertNull(shadowOf(app).getNextStartedService());
            assertEquals(i + 1, shadowOf(app).getShownToasts().size());
            assertEquals(noHomeWifi, ShadowToast.getTextOfLatestToast());
        }
        // No external-URL switch on: neither service nor toast.
        startCamera1(false, HOME_IP);
        // With the switch off, even a valid home IP starts no service, and the toast count stays
        // at three.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(badHomeIps.length, shadowOf(app).getShownToasts().size());
    }

    @Test
    public void firstFetchAtStartStoresPublicIpAndRefreshReloadsIt() throws Exception {
        SharedPreferences gnet = app.getSharedPreferences("gnet", 0);
        // A different address is stored first, so the wait passes only once a fetch has
        // overwritten it.
        gnet.edit().putString("ip_address", "198.51.100.1").commit();
        PublicIpServer server = serveIp();
        try {
            MainActivity activity = startCamera1(false, "");
            // The stand-in answers with the caller's address as it sees it: loopback here.
            waitUntil(() -> "127.0.0.1".equals(gnet.getString("ip_address", null)));

            // This is a value no refresh can produce, so the next wait proves that the runnable
            // set the address.
            MainActivity.ipAddress = "none";
            Thread refresh = new Thread(new IpRefreshRunnable(activity, 1));
            // As a daemon, the thread cannot keep the JVM alive if the interrupt below fails to
            // end it.
            refresh.setDaemon(true);
            refresh.start();
            waitUntil(() -> "127.0.0.1".equals(MainActivity.ipAddress));
            refresh.interrupt();
            refresh.join(2000);
            assertFalse(refresh.isAlive());
        } finally {
            server.stop();
        }
    }

    @Test
    public void serviceFetchesNowAndEachPeriodAndFailureStoresEmpty() throws Exception {
        SharedPreferences gnet = app.getSharedPreferences("gnet", 0);
        // No activity is started in this test, so the static prefs field is set by hand.
        MainActivity.prefs = gnet;
        gnet.edit().putString("ip_address", "198.51.100.1").commit();
        PublicIpServer server = serveIp();
        // Runs create and then onStartCommand with flags 0 and start id 1, which posts the first
        // fetch at once.
        Robolectric.buildService(GNetCCTVService.class).create().startCommand(0, 1);
        waitUntil(() -> "127.0.0.1".equals(gnet.getString("ip_address", null)));

        // Nothing listens at the set URL any more: the next periodic fetch fails and stores "".
        server.stop();
        // Advancing the clock by one FETCH_PERIOD fires the rescheduled runnable, which starts the
        // failing fetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GNetCCTVService.FETCH_PERIOD));
        waitUntil(() -> "".equals(gnet.getString("ip_address", null)));
    }
}
