// Stand-in for the Mobile Ads setting manager (the remote side of initialization), all local.
package adclient;

public final class SettingManager {
    public InitCallback listener;
    public AdapterSet adapters;

    public void registerListener(InitCallback callback) {
        listener = callback;
    }

    public void registerAdapters(AdapterSet adapters) {
        this.adapters = adapters;
    }

    /** Nothing to set up: tells the listener at once that initialization is done. */
    public void initialize() {
        if (listener != null) {
            listener.onInitialized();
        }
    }
}
