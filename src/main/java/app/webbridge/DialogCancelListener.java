/*
 * Dialog button listener that cancels the dialog it belongs to, whichever button fired it.
 */
package app.webbridge;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogCancelListener(int i) {
        this.mode = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both branches do the same thing, so the mode value has no effect on behaviour.
        switch (this.mode) {
            case 0:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
