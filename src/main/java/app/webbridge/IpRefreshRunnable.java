package app.webbridge;

import android.content.Context;

import net.cydafen.gnetcctvsecond.MainActivity;

/**
 * Mode 0 clears the activity's pending-action flag. Any other mode loops until its thread is
 * interrupted, so it must never run on the main thread.
 */
public final class IpRefreshRunnable implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public IpRefreshRunnable(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.backPressedOnce = false;
                return;
            default:
                // Reloads the stored IP address every five seconds
                while (true) {
                    // Reads the private "gnet" file. It yields "0" until an address has been
                    // saved.
                    MainActivity.ipAddress = this.activity.getSharedPreferences("gnet", Context.MODE_PRIVATE).getString("ip_address", "0");
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        // An interrupt (MainActivity's onDestroy) ends the loop and this thread.
                        return;
                    }
                }
        }
    }
}
