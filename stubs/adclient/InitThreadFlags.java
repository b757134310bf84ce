// Stand-in for the Mobile Ads flags that choose the initialization thread.
package adclient;

public final class InitThreadFlags {
    public static final InitThreadFlags BACKGROUND = new InitThreadFlags(Boolean.FALSE);
    public static final InitThreadFlags CALLBACK_EXECUTOR = new InitThreadFlags(Boolean.FALSE);

    public final Boolean value;

    public InitThreadFlags(Boolean value) {
        this.value = value;
    }

    /** The flag's value. */
    public Boolean get() {
        return value;
    }
}
