/*
 * Carries a side sheet's state across save and restore. One constructor copies the behavior's
 * state when saving, and the parcel constructor reads it back. writeToParcel writes the state
 * right after the superclass data, which is the same order the parcel constructor reads it in.
 * CREATOR comes from StateCreator.
 */
package sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import parcels.StateCreator;

import savedstate.SavedStateBase;

/**
 * Saves the sheet state alongside the view's state.
 */
public final class SideSheetSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR =
            new StateCreator(4);

    public final int sheetState;

    public SideSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        sheetState = source.readInt();
    }

    public SideSheetSavedState(AbsSavedState superState, SideSheetBehavior sideSheet) {
        super(superState);
        sheetState = sideSheet.state;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(sheetState);
    }
}
