// Stand-in for the Unity Ads SCAR adapter's loaded ad (placement id and the ad object). Not rebuilt here.
package adunit;

public final class LoadedAd {
    public final String placementId;
    public final Object ad;

    public LoadedAd(String placementId, Object ad) {
        this.placementId = placementId;
        this.ad = ad;
    }
}
