/*
 * Turns a click on one of MainActivity's buttons into the action that its kind selects. Only kind
 * 1 does anything: it starts the Preferences screen from that activity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import net.cydafen.gnetcctvsecond.MainActivity;
import net.cydafen.gnetcctvsecond.Preferences;

/**
 * Click handler for MainActivity's buttons. Kind 1, the on-screen button, opens the settings.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Set once in the constructor. Kinds other than 1 ignore clicks.
     */
    public final int kind;

    public ButtonClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind == 1) {
            this.activity.startActivity(new Intent(this.activity, Preferences.class));
        }
    }
}
