/*
 * Supplies a fixed reward item whose amount is always 1 and whose type is an empty string.
 */
package app.rewards;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class EmptyRewardItem implements RewardItem {

    @Override
    public final int getAmount() {
        return 1;
    }

    @NonNull
    @Override
    public final String getType() {
        return "";
    }
}
