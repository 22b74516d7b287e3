package app.ads;

import android.app.Activity;

public final class ConsentFormCallback implements cd.b_2.a_2 {
    public final ConsentManager consentManager;
    public final Activity activity;
    public final Runnable onDone;

    @Override
    public final void a() {
        ConsentManager consentManager = this.consentManager;
        Runnable onDone = this.onDone;
        // Cleared first so a later consent update can start a new round.
        consentManager.loading = false;
        // onConsentCompleted runs in both cases. onDone runs only when ads may be requested.
        if (consentManager.consentInformation.canRequestAds()) {
            consentManager.onConsentCompleted();
            onDone.run();
            return;
        }
        consentManager.onConsentCompleted();
    }

    public ConsentFormCallback(ConsentManager consentManager, Activity activity, Runnable onDone) {
        this.consentManager = consentManager;
        this.activity = activity;
        this.onDone = onDone;
    }
}
