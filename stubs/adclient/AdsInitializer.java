// Stand-in for the Mobile Ads client singleton (MobileAds initialization), with no ad service.
package adclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Initialization state. Callers mark it initializing under lock and queue their listeners; once
 * started, initialization finishes at once: initialized, listeners cleared.
 */
public final class AdsInitializer {
    private static AdsInitializer instance;

    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    /** An ArrayList of the objects waiting for initialization. */
    public final Object listeners = new ArrayList<Object>();
    /** Set once connected. */
    public SettingManager settingManager;

    public static synchronized AdsInitializer getInstance() {
        if (instance == null) {
            instance = new AdsInitializer();
        }
        return instance;
    }

    /** Sets up the setting manager (a local object here, so it never throws). */
    public void connect(Context context) throws RemoteException {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    /** "READY" once initialized, else "NOT_READY". */
    public String currentStatus() {
        synchronized (lock) {
            return initialized ? "READY" : "NOT_READY";
        }
    }

    /** Asks the setting manager to initialize; it tells the registered InitCallback. */
    public void startInitialization(Context context) {
        settingManager.initialize();
    }

    /** Marks initialization done and clears the waiting listeners. */
    public void finishInitialization() {
        synchronized (lock) {
            initializing = false;
            initialized = true;
            ((ArrayList<?>) listeners).clear();
        }
    }
}
