/*
 * Tells a listener the ad was closed and then to continue, and does nothing when it was built with
 * a null listener.
 */
package app.ads;

public final class AdDismissRunnable implements Runnable {
    public final SizeFormatter listener;

    public AdDismissRunnable(SizeFormatter listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        SizeFormatter formatter = listener;
        if (formatter != null) {
            formatter.onAdClosed();
            // The field is read again instead of the local copy. Both hold the same final value,
            // so the null check above still covers this call.
            listener.onNextAction();
        }
    }
}
