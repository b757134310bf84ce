// Stand-in for AndroidX AppCompat's activity base: a saved-state registry and context listeners.
package compat;

import android.app.Activity;
import android.os.Bundle;

import savedstate.StateRegistry;

import java.util.ArrayList;

/**
 * Activity base. Before the rest of onCreate it hands the restored state to the registry and
 * calls the context listeners; onSaveInstanceState adds each registered provider's Bundle.
 */
public class CompatActivity extends Activity {
    public final SavedStateController savedStateController = new SavedStateController();
    private final ArrayList<ContextListener> contextListeners = new ArrayList<>();

    /** The listener is called once the context is available, at the start of onCreate. */
    public final void addContextListener(ContextListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((StateRegistry) savedStateController.registry).restoreState(savedInstanceState);
        for (ContextListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((StateRegistry) savedStateController.registry).saveState(outState);
    }

    /** Owns the activity's state registry. */
    public static final class SavedStateController {
        public final Object registry = new StateRegistry();
    }
}
