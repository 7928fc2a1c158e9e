// Stand-in for AdMob's AdListener (banner load events). Not rebuilt here.
package banner;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    // 3 = no fill, as AdMob's LoadAdError codes.
    public void onAdFailedToLoad(int errorCode) {
    }
}
