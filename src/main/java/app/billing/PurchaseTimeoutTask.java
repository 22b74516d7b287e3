package app.billing;

import android.util.Log;

import com.applovin.exoplayer2.actions.h0_2;

public final class PurchaseTimeoutTask implements Runnable {
    public final AdConfig manager;
    public final h0_2 timeoutAction;

    public PurchaseTimeoutTask(AdConfig adConfig, h0_2 timeoutAction) {
        this.manager = adConfig;
        this.timeoutAction = timeoutAction;
    }

    @Override
    public final void run() {
        AdConfig manager = this.manager;
        h0_2 timeoutAction = this.timeoutAction;
        if (manager.setupDone) {
            return;
        }
        Log.e("PurchaseEG", "setBillingListener: timeout ");
        manager.setupDone = true;
        timeoutAction.a();
    }
}
