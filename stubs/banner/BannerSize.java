// Stand-in for AdMob's AdSize (anchored adaptive banner size for a width in dp). Not rebuilt here.
package banner;

import android.content.Context;

public final class BannerSize {
    public final int heightDp;

    public BannerSize(int heightDp) {
        this.heightDp = heightDp;
    }

    // Phone widths get the 50 dp banner height, tablet widths (728 dp and more) the 90 dp leaderboard height.
    public static BannerSize adaptive(Context context, int widthDp) {
        // AdMob also weighs the screen height; context goes unused here.
        return new BannerSize(widthDp >= 728 ? 90 : 50);
    }
}
