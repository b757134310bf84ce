// Stand-in for the Mobile Ads load callback (InterstitialAdLoadCallback).
package adloading;

import adrequest.AdLoadFailure;

public abstract class AdLoadListener {

    /** ad is a LoadedAd. */
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdLoadFailure failure);
}
