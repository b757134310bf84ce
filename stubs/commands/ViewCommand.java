// Stand-in for AndroidX's accessibility view command: an action performed on a view.
package commands;

import android.view.View;

public interface ViewCommand {
    /** Performs the action on view; true when it was handled. */
    boolean perform(View view);
}
