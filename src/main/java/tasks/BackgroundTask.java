/*
 * A Runnable whose kind picks its work: kind 2 starts an IpFetchTask built with 1, and any other
 * kind returns without doing anything.
 */
package tasks;

import app.webbridge.IpFetchTask;

/**
 * Work that MainActivity runs on a thread of its own. Kind 2 starts the first public-IP fetch.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.kind == 2) {
            // IpFetchTask casts its parameters to String[], so it is given an empty one.
            new IpFetchTask(1).execute(new String[0]);
        }
    }
}
