// Stand-in for the Mobile Ads task that starts initialization on another thread.
package adclient;

import android.content.Context;

public final class InitRunnable implements Runnable {
    public final AdsInitializer initializer;
    public final Context context;
    public final int kind;

    public InitRunnable(AdsInitializer initializer, Context context, int kind) {
        this.initializer = initializer;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        initializer.startInitialization(context);
    }
}
