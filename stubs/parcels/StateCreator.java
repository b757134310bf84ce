// Stand-in for a shrunk build's shared Parcelable creator; kind picks the class it makes.
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import sidesheet.SideSheetSavedState;

/**
 * Parcelable creator. Kind 4 reads a SideSheetSavedState; no other kind is used.
 */
@SuppressWarnings("rawtypes")
public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (kind == 4) {
            return new SideSheetSavedState(source, loader);
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 4) {
            return new SideSheetSavedState[size];
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
