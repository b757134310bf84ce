// Stand-in for the Mobile Ads executors: a background pool and one that runs on the main thread.
package adutil;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor backgroundExecutor = Executors.newCachedThreadPool();
    public static final Executor callbackExecutor =
            command -> new Handler(Looper.getMainLooper()).post(command);

    private AdExecutors() {
    }
}
