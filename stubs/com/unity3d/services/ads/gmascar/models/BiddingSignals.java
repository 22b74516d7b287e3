// Stands in for the Unity Ads SDK's bidding signals (not served): a type only.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
