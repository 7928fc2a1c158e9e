// Stand-in for the Unity Ads SCAR adapter's ad listener (loaded, reward earned). Not rebuilt here.
package adload;

public interface AdLoadListener {
    void onAdLoaded();

    void onRewardEarned();
}
