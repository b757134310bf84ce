// Stand-in for a shrunk class that is Material's SnackbarManager (the shared queue of message
// bars) and, through its second constructor, a plain holder of two objects.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import messagebar.MessageBarCallback;
import messagebar.MessageBarRecord;

/**
 * The queue of message bars: p is the record on screen, q the one waiting. Callers lock n while
 * they change p and q. Timeouts run on o, a Handler on the main looper.
 */
public final class bd {
    private static final int MSG_TIMEOUT = 0;
    /** Dismiss event of a bar whose time is up. */
    private static final int EVENT_TIMEOUT = 2;

    private static bd instance;

    public final Object n;
    public final Object o;
    public Object p;
    public Object q;

    /** A plain holder of two objects. */
    public bd(Object n, Object q) {
        this.n = n;
        this.o = null;
        this.q = q;
    }

    private bd() {
        n = new Object();
        o = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == MSG_TIMEOUT) {
                timeout((MessageBarRecord) message.obj);
                return true;
            }
            return false;
        });
    }

    /** The single queue. */
    public static synchronized bd p() {
        if (instance == null) {
            instance = new bd();
        }
        return instance;
    }

    /** Whether callback belongs to the record on screen. */
    public boolean q(MessageBarCallback callback) {
        return p != null && ((MessageBarRecord) p).callback.get() == callback;
    }

    /** Dismisses the record after its duration; -2 never times out. */
    public void y(MessageBarRecord record) {
        if (record.duration == -2) {
            return;
        }
        Handler handler = (Handler) o;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), record.duration);
    }

    /**
     * Tells the record's bar to leave. Returns false when its callback is gone.
     */
    public boolean m(MessageBarRecord record, int event) {
        MessageBarCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        ((Handler) o).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Moves the waiting record on screen and tells its bar to show. */
    public void z() {
        MessageBarRecord next = (MessageBarRecord) q;
        if (next == null) {
            return;
        }
        p = next;
        q = null;
        MessageBarCallback callback = next.callback.get();
        if (callback != null) {
            callback.show();
        } else {
            p = null;
        }
    }

    /** A bar is on screen: start its timeout. */
    public void shown(MessageBarCallback callback) {
        synchronized (n) {
            if (q(callback)) {
                y((MessageBarRecord) p);
            }
        }
    }

    /** A bar has left: clear it and show the waiting one, if any. */
    public void dismissed(MessageBarCallback callback) {
        synchronized (n) {
            if (q(callback)) {
                p = null;
                if (q != null) {
                    z();
                }
            }
        }
    }

    private void timeout(MessageBarRecord record) {
        synchronized (n) {
            if (p == record || q == record) {
                m(record, EVENT_TIMEOUT);
            }
        }
    }
}
