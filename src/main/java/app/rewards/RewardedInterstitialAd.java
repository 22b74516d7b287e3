/*
 * Rewarded ad that hands its mediation configuration and load callback unchanged to
 * BaseRewardedAd. It overrides only the experience type, so everything else is inherited.
 */
package app.rewards;

import androidx.annotation.NonNull;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public final class RewardedInterstitialAd extends BaseRewardedAd {

    public RewardedInterstitialAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
                                  MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        super(mediationRewardedAdConfiguration, mediationAdLoadCallback);
    }

    @NonNull
    @Override
    public final AdExperienceType getAdExperienceType() {
        // This return value is the one thing that sets it apart from the other subclasses of the
        // base class.
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }
}
