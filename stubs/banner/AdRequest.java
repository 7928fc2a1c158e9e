// Stand-in for AdMob's AdRequest and its Builder (no targeting is used). Not rebuilt here.
package banner;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    /**
     * AdMob's Builder has build(); this one has no methods.
     */
    public static final class Builder {
    }
}
