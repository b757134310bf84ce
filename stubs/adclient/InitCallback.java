// Stand-in for the Mobile Ads initialization-complete callback.
package adclient;

public final class InitCallback {
    public final AdsInitializer initializer;
    public final int kind;

    public InitCallback(AdsInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    /** Initialization is done: the initializer becomes initialized. */
    public void onInitialized() {
        initializer.finishInitialization();
    }
}
