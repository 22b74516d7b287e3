// Stands in for the Unity Ads SDK's bidding manager (not served): the static steps (R8 names a, b, c)
// that the R8-merged runnables call; none of them does anything here.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager manager) {
    }

    public static void b(BiddingBaseManager manager, String value) {
    }

    public static void c(BiddingBaseManager manager, BiddingSignals signals) {
    }
}
