// Stand-in for the Unity Ads SCAR adapter's rewarded-ad handler (its reward listener). Not rebuilt here.
package rewarded;

public final class RewardedAdHandler {
    public final RewardListener rewardListener;

    public RewardedAdHandler(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public interface RewardListener {
        void onUserEarnedReward();
    }
}
