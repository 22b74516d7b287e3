/*
 * Stores the mediation configuration and the load callback given at construction and reports the
 * ad SDK's rewarded experience type. Both fields are final, so every later call sees the objects
 * passed in.
 */
package app.rewards;

import androidx.annotation.NonNull;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

/**
 * A Facebook rewarded ad behind mediation: keeps its configuration and load callback, and tells
 * Audience Network it is a plain rewarded placement unless a subclass says otherwise.
 */
public class BaseRewardedAd implements MediationRewardedAd {
    /**
     * Public so subclasses and callers can read the configuration and the callback directly;
     * neither is ever replaced after construction.
     */
    public final MediationRewardedAdConfiguration configuration;
    public final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback;

    public BaseRewardedAd(MediationRewardedAdConfiguration configuration,
                          MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
    }

    @NonNull
    public AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED;
    }
}
