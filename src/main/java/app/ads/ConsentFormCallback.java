package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Handles dismissal of the consent form. It clears the provider's loading flag and calls
 * onConsentCompleted on both paths. onDone runs only when the provider's consent information then
 * allows ad requests.
 */
public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final AdConfigProvider consentManager;
    public final Activity activity;
    public final Runnable onDone;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        AdConfigProvider consentManager = this.consentManager;
        Runnable onDone = this.onDone;
        // Clearing loading first lets a later consent update start a new flow, because
        // ConsentUpdateCallback does nothing while the flag is set.
        consentManager.loading = false;
        // formError is never read. ConsentUpdateCallback passes null here when ads can already be
        // requested.
        if (consentManager.consentInformation.canRequestAds()) {
            // On this path onConsentCompleted runs before onDone.
            consentManager.onConsentCompleted();
            onDone.run();
            return;
        }
        consentManager.onConsentCompleted();
    }

    public ConsentFormCallback(AdConfigProvider consentManager, Activity activity, Runnable onDone) {
        this.consentManager = consentManager;
        this.activity = activity;
        this.onDone = onDone;
    }
}
