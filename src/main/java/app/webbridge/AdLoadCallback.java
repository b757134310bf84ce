/*
 * Ad load listener bound to a MainActivity: a loaded ad is shown on that activity at once, while a
 * failed load is dropped with no retry or report.
 */
package app.webbridge;

import adloading.AdLoadListener;
import adloading.LoadedAd;

import adrequest.AdLoadFailure;

import net.cydafen.gnetcctvsecond.MainActivity;

public final class AdLoadCallback extends AdLoadListener {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // AdLoadListener
    public final void onAdFailedToLoad(AdLoadFailure hVar) {
        // Only dereferences the activity, so a null activity still throws here.
        this.activity.getClass();
    }

    @Override // AdLoadListener
    public final void onAdLoaded(Object obj) {
        LoadedAd aVar = (LoadedAd) obj;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        if (aVar != null) {
            aVar.show(mainActivity);
        }
    }
}
