/*
 * Adaptive is the only size on offer.
 */
package app.ads;

/** Banner sizes a screen can ask for; the banner's width follows its container. */
public enum BannerAdSize {
    Adaptive
}
