// Stand-in for a shrunk Mobile Ads class: the adapter set handed to the setting manager.
package com.google.android.gms.internal.ads;

public final class Aa {
}
