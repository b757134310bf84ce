package sidesheet;

import resources.SettleRunnable;

import commands.ViewCommand;

import strings.StringConcat;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

/**
 * Applies a fixed state to behavior. States 1 and 2 are rejected.
 */
public final class SideSheetStateSetter implements ViewCommand {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateSetter(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View view) {
        SideSheetBehavior behavior = this.behavior;
        int state = this.state;
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(StringConcat.concat(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        // With no live sheet view, the state is set at once. Otherwise, while a layout is
        // pending on an attached view, settling is posted so it runs after layout. Every path
        // returns true.
        Reference weakReference = behavior.viewRef;
        if (weakReference == null || weakReference.get() == null) {
            behavior.setStateInternal(state);
            return true;
        }
        View child = (View) behavior.viewRef.get();
        SettleRunnable settleRunnable = new SettleRunnable(state, 1, behavior);
        ViewParent parent = child.getParent();
        if (parent != null && parent.isLayoutRequested()) {
            if (child.isAttachedToWindow()) {
                child.post(settleRunnable);
                return true;
            }
        }
        settleRunnable.run();
        return true;
    }
}
