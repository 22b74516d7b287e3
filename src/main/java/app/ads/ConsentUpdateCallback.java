package app.ads;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzbg;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzct;

public final class ConsentUpdateCallback implements cd.c_2.b_2 {
    public final ConsentManager consentManager;
    public final Activity activity;
    public final Runnable onDone;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager consentManager = this.consentManager;
        Activity activity = this.activity;
        Runnable onDone = this.onDone;
        // loading blocks a second form load while one is running. ConsentFormCallback clears it.
        if (!consentManager.loading) {
            consentManager.loading = true;
            ConsentFormCallback listener = new ConsentFormCallback(consentManager, activity, onDone);
            // If ads can already be requested, the form step is skipped and the completion path
            // runs directly.
            if (zzc.zza(activity).zzb().canRequestAds()) {
                listener.a();
                return;
            }
            zzbq formLoader = zzc.zza(activity).zzc();
            zzct.zza();
            // Otherwise the consent form is loaded, and both outcomes are routed to the same
            // listener.
            formLoader.zzb(new zzbg(activity, listener), new zzbh(listener));
        }
    }

    public ConsentUpdateCallback(ConsentManager consentManager, Activity activity, Runnable onDone) {
        this.consentManager = consentManager;
        this.activity = activity;
        this.onDone = onDone;
    }
}
