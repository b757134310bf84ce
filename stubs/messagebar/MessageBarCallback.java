// Stand-in for Snackbar's manager callback: the queue shows and dismisses a bar through it.
package messagebar;

public final class MessageBarCallback {
    public final MessageBar bar;

    public MessageBarCallback(MessageBar bar) {
        this.bar = bar;
    }

    public void show() {
        bar.showView();
    }

    /** event says why (2 timeout, 4 replaced by the next bar); the bar leaves either way. */
    public void dismiss(int event) {
        // Material forwards event; this stub drops it.
        bar.hideView();
    }
}
