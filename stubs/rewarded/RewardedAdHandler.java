// Stand-in for the Unity Ads SCAR adapter's rewarded-ad handler (its reward listener; no rewarded ad is
// loaded here, so none is made). Not rebuilt here.
package rewarded;

public final class RewardedAdHandler {
    public RewardListener rewardListener;

    public interface RewardListener {
        void onUserEarnedReward();
    }
}
