// Stand-in for the Mobile Ads flag keys and the call that loads the flags.
package adclient;

import android.content.Context;

public final class AdFlagKeys {
    /** Key of the flag that lets initialization leave the calling thread. */
    public static final String INIT_OFF_CALLING_THREAD = "init_on_bg_thread";

    private AdFlagKeys() {
    }

    /** Loads the flags; the stand-in has none to load. */
    public static void loadFlags(Context context) {
    }
}
