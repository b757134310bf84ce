// Stand-in for Material's SnackbarManager: the shared queue of message bars.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import messagebar.MessageBarCallback;
import messagebar.MessageBarRecord;

/**
 * The queue of message bars: currentSnackbar is the record on screen, nextSnackbar the one
 * waiting. Callers hold lock while they change them. Timeouts run on handler, on the main looper.
 */
public final class SnackbarManager {
    private static final int MSG_TIMEOUT = 0;
    /** Dismiss event of a bar whose time is up. */
    private static final int EVENT_TIMEOUT = 2;

    private static SnackbarManager instance;

    public final Object lock;
    public final Handler handler;
    public MessageBarRecord currentSnackbar;
    public MessageBarRecord nextSnackbar;

    private SnackbarManager() {
        lock = new Object();
        handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == MSG_TIMEOUT) {
                timeout((MessageBarRecord) message.obj);
                return true;
            }
            return false;
        });
    }

    /** The single queue. */
    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /** Whether callback belongs to the record on screen. */
    public boolean isCurrentSnackbarLocked(MessageBarCallback callback) {
        return currentSnackbar != null && currentSnackbar.callback.get() == callback;
    }

    /** Dismisses the record after its duration; -2 never times out. */
    public void scheduleTimeoutLocked(MessageBarRecord record) {
        if (record.duration == -2) {
            return;
        }
        handler.removeCallbacksAndMessages(record);
        // Material maps LENGTH_SHORT (-1) and LENGTH_LONG (0) to its own short and long delays;
        // this stub uses duration itself as the delay, so those two values time out at once.
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), record.duration);
    }

    /**
     * Tells the record's bar to leave. Returns false when its callback is gone.
     */
    public boolean cancelSnackbarLocked(MessageBarRecord record, int event) {
        MessageBarCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Moves the waiting record on screen and tells its bar to show. */
    public void showNextSnackbarLocked() {
        MessageBarRecord next = nextSnackbar;
        if (next == null) {
            return;
        }
        currentSnackbar = next;
        nextSnackbar = null;
        MessageBarCallback callback = next.callback.get();
        if (callback != null) {
            callback.show();
        } else {
            currentSnackbar = null;
        }
    }

    /** A bar is on screen: start its timeout. */
    public void onShown(MessageBarCallback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                scheduleTimeoutLocked(currentSnackbar);
            }
        }
    }

    /** A bar has left: clear it and show the waiting one, if any. */
    public void onDismissed(MessageBarCallback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                if (nextSnackbar != null) {
                    showNextSnackbarLocked();
                }
            }
        }
    }

    private void timeout(MessageBarRecord record) {
        synchronized (lock) {
            if (currentSnackbar == record || nextSnackbar == record) {
                cancelSnackbarLocked(record, EVENT_TIMEOUT);
            }
        }
    }
}
