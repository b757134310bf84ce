// Stand-in for AppCompat's saved-state provider (saves the delegate's state).
package compat;

import android.os.Bundle;

/**
 * Saves the activity's AppCompat state into a Bundle. The stand-in has no delegate, so the
 * Bundle is empty.
 */
public final class StateSaver {
    public final CompatActivity activity;

    public StateSaver(CompatActivity activity) {
        this.activity = activity;
    }

    public Bundle saveState() {
        return new Bundle();
    }
}
