// Stand-in for Material's settle runnable of the side sheet behavior (a shrunk build's merged
// runnable, whose kind picks the job).
package resources;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Settles the behavior into the state when run. Kind 1 is the only job this stand-in has.
 */
public final class SettleRunnable implements Runnable {
    public final int state;
    public final int kind;
    public final SideSheetBehavior behavior;

    public SettleRunnable(int state, int kind, SideSheetBehavior behavior) {
        this.state = state;
        this.kind = kind;
        this.behavior = behavior;
    }

    @Override
    public void run() {
        behavior.setStateInternal(state);
    }
}
