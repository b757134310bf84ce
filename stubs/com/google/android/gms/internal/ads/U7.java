// Stand-in for a shrunk Mobile Ads class: two switches (a, b) that choose the initialization thread.
package com.google.android.gms.internal.ads;

public final class U7 {
    public static final U7 a = new U7(Boolean.FALSE);
    public static final U7 b = new U7(Boolean.FALSE);

    public final Object value;

    public U7(Object value) {
        this.value = value;
    }

    /** The switch's value, a Boolean. */
    public Object q() {
        return value;
    }
}
