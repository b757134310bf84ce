// Stand-in for the Mobile Ads InterstitialAd.load: no ad service, every load succeeds locally.
package interstitial;

import adloading.AdLoadListener;
import adloading.LoadedAd;

import ads.AdLoadRequest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialLoader {

    private InterstitialLoader() {
    }

    /** Hands listener a LoadedAd on the main thread, after the caller has returned. */
    public static void load(Context context, String adUnitId, AdLoadRequest request,
            AdLoadListener listener) {
        // Real loads can fail through onAdFailedToLoad; this one never does.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new LoadedAd()));
    }
}
