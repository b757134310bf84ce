/*
 * Wraps one MainActivity reference, fixed at construction and never reassigned.
 */
package app.webbridge;

import net.cydafen.gnetcctvsecond.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
