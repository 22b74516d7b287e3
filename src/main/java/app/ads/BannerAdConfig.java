/*
 * Holds a banner's settings; the size defaults to Adaptive.
 */
package app.ads;

/** A screen's banner: its ad unit and size. */
public class BannerAdConfig {
    private String adUnitId = "";
    private BannerAdSize adSize = BannerAdSize.Adaptive;

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public BannerAdSize getAdSize() { return adSize; }

    public void setAdSize(BannerAdSize adSize) { this.adSize = adSize; }
}
