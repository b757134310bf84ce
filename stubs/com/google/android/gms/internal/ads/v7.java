// Stand-in for a shrunk Mobile Ads class: flag keys and the call that loads the flags.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class v7 {
    /** Key of the "initialize on a background thread" flag. */
    public static final String ha = "init_on_bg_thread";

    private v7() {
    }

    /** Loads the flags; the stand-in has none to load. */
    public static void a(Context context) {
    }
}
