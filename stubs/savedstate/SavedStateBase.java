// Stand-in for AndroidX CustomView's AbsSavedState: a view state that wraps its parent's state.
package savedstate;

import android.os.Parcel;
import android.view.AbsSavedState;

/**
 * Base of saved view states. The framework AbsSavedState writes and reads the super state;
 * subclasses add their own fields after it in writeToParcel.
 */
public abstract class SavedStateBase extends AbsSavedState {

    protected SavedStateBase(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    /**
     * Takes only an AbsSavedState, where AndroidX's AbsSavedState accepts any Parcelable super
     * state.
     */
    protected SavedStateBase(AbsSavedState superState) {
        super(superState);
    }
}
