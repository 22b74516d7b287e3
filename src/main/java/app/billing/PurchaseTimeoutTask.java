/*
 * Runs the given timeout action only if billing setup has not finished yet, and sets setupDone so
 * that a later setup callback skips the owned-purchase query and a second run does nothing.
 */
package app.billing;

import android.util.Log;

public final class PurchaseTimeoutTask implements Runnable {
    public final AdConfig manager;
    public final Runnable timeoutAction;

    public PurchaseTimeoutTask(AdConfig adConfig, Runnable timeoutAction) {
        this.manager = adConfig;
        this.timeoutAction = timeoutAction;
    }

    @Override
    public final void run() {
        AdConfig manager = this.manager;
        Runnable timeoutAction = this.timeoutAction;
        if (manager.setupDone) {
            return;
        }
        Log.e("PurchaseEG", "setBillingListener: timeout ");
        manager.setupDone = true;
        timeoutAction.run();
    }
}
