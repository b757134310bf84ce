// Stand-in for AppCompat's context-available listener (the one that sets up its delegate).
package compat;

import android.content.Context;

import savedstate.StateRegistry;

/**
 * Called when the activity's context is available. It takes back the state StateSaver saved, as
 * AppCompat does; the stand-in has no delegate to hand it to.
 */
public final class ContextListener {
    public static final String KEY = "androidx:appcompat";

    public final CompatActivity activity;

    public ContextListener(CompatActivity activity) {
        this.activity = activity;
    }

    public void onContextAvailable(Context context) {
        ((StateRegistry) activity.savedStateController.registry).consumeRestoredState(KEY);
    }
}
