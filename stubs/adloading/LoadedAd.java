// Stand-in for a loaded Mobile Ads interstitial: showing it opens a plain placeholder dialog.
package adloading;

import android.app.Activity;
import android.app.AlertDialog;

public final class LoadedAd {

    /** Shows a small dialog with the text "Ad" and a "Close" button. */
    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .show();
    }
}
