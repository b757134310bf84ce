// Stand-in for SnackbarManager's record: one queued bar and how long it stays.
package messagebar;

import java.lang.ref.WeakReference;

public final class MessageBarRecord {
    /** In ms; -2 means until dismissed. */
    public int duration;
    public final WeakReference<MessageBarCallback> callback;

    public MessageBarRecord(int duration, MessageBarCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
