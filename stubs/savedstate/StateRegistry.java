// Stand-in for AndroidX SavedState's registry: one provider a key, saved under that key.
package savedstate;

import android.os.Bundle;

import compat.StateSaver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the state providers by key. saveState puts each provider's Bundle under its key, and the
 * state an activity is restored with can be taken back key by key.
 */
public final class StateRegistry {
    private final Map<String, StateSaver> providers = new LinkedHashMap<>();
    private Bundle restoredState;

    /** Throws IllegalArgumentException when a provider is already registered under key. */
    public void registerProvider(String key, StateSaver provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException(
                    "SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    public void saveState(Bundle outState) {
        // Restored state that nobody consumed is dropped here, while AndroidX's registry saves it
        // again.
        for (Map.Entry<String, StateSaver> entry : providers.entrySet()) {
            outState.putBundle(entry.getKey(), entry.getValue().saveState());
        }
    }

    /** Keeps the Bundle the activity was restored with; null when it starts fresh. */
    public void restoreState(Bundle savedState) {
        restoredState = savedState;
    }

    /** Returns the Bundle restored under key once, then null. */
    public Bundle consumeRestoredState(String key) {
        // Returns null before restoreState is called, where AndroidX's registry throws
        // IllegalStateException until restored.
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        restoredState.remove(key);
        return state;
    }
}
