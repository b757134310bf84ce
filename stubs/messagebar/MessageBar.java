// Stand-in for Material's Snackbar (BaseTransientBottomBar): a bar shown at the bottom of a parent.
package messagebar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;

/**
 * A message bar. The queue (SnackbarManager) decides when it shows: showing adds view at the
 * bottom of parent, dismissing removes it again. contentViewCallback (Material animates the
 * content through it) is not needed: the bar appears and leaves at once.
 */
public class MessageBar {
    /** Theme attributes the content layout is chosen by: both must resolve. */
    public static int[] styleAttributes = {
            android.R.attr.buttonStyleSmall, android.R.attr.textViewStyle};

    public final ViewGroup parent;
    /** The bar itself; child 0 is the content. */
    public final ViewGroup view;
    /** How long the bar stays, in ms; -2 keeps it until it is dismissed. */
    public int duration;
    public final AccessibilityManager accessibilityManager;
    public final MessageBarCallback callback;

    public MessageBar(Context context, ViewGroup parent, SnackbarContentLayout content,
            SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        view = new BarLayout(context);
        view.addView(content);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF323232);
        background.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        view.setBackground(background);
        accessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        callback = new MessageBarCallback(this);
    }

    /** Adds the bar at the bottom of parent and tells the queue it is shown. */
    void showView() {
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM));
        }
        SnackbarManager.getInstance().onShown(callback);
    }

    /** Removes the bar from parent and tells the queue it is gone. */
    void hideView() {
        if (view.getParent() != null) {
            parent.removeView(view);
        }
        SnackbarManager.getInstance().onDismissed(callback);
    }

    /**
     * The bar's view. Being an inner class it keeps the bar, and so its callback (which the queue
     * only holds weakly), alive while it is on screen.
     */
    final class BarLayout extends FrameLayout {
        BarLayout(Context context) {
            super(context);
        }
    }
}
