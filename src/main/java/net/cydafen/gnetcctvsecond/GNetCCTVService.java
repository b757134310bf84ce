/*
 * Runs a self-rescheduling Runnable on the main looper: each run starts one IpFetchTask and posts
 * itself again, so fetches keep going until the callbacks are removed.
 */
package net.cydafen.gnetcctvsecond;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.webbridge.IpFetchTask;

/**
 * Keeps the stored public IP address fresh while the network-change URLs are in use. Once started
 * it fetches the address at once and then every FETCH_PERIOD milliseconds until it is stopped.
 */
public class GNetCCTVService extends Service {

    /**
     * Given in milliseconds, so 30000 means thirty seconds between fetches.
     */
    public static final long FETCH_PERIOD = 30000;

    /**
     * Bound to the main looper, so every fetch is started from the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable fetchRunnable = new Runnable() {
        @Override
        public void run() {
            new IpFetchTask(0).execute(new String[0]);
            handler.postDelayed(this, FETCH_PERIOD);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start restarts the period instead of adding a second loop.
        handler.removeCallbacks(fetchRunnable);
        handler.post(fetchRunnable);
        // Not restarted on its own: IpFetchTask stores through MainActivity.prefs, which only
        // exists once MainActivity has started, and MainActivity starts this service again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Without this, the posted runnable would keep starting fetches after the service is gone.
        handler.removeCallbacks(fetchRunnable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
