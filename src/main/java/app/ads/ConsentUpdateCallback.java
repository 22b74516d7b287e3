/*
 * Handles a successful consent information update by starting at most one form flow at a time. If
 * ads can already be requested, it skips the form and calls the dismissal handler directly with a
 * null error. Otherwise the User Messaging Platform loads and shows the form if required, and the
 * same handler receives the result.
 */
package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentUpdateCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final AdConfigProvider consentManager;
    public final Activity activity;
    public final Runnable onDone;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        AdConfigProvider consentManager = this.consentManager;
        Activity activity = this.activity;
        Runnable onDone = this.onDone;
        // loading works as a guard: a second success while a flow is running is ignored until
        // ConsentFormCallback resets the flag.
        if (!consentManager.loading) {
            consentManager.loading = true;
            ConsentFormCallback listener = new ConsentFormCallback(consentManager, activity, onDone);
            // This check reads the platform's consent information for the activity, while
            // ConsentFormCallback reads the provider's consentInformation field.
            if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
                listener.onConsentFormDismissed(null);
                return;
            }
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener);
        }
    }

    public ConsentUpdateCallback(AdConfigProvider consentManager, Activity activity, Runnable onDone) {
        this.consentManager = consentManager;
        this.activity = activity;
        this.onDone = onDone;
    }
}
