package counters;

/**
 * Counters of interstitial opportunities, shared by every ad manager of the process; AppTaskRunner
 * decides from them how often an interstitial is asked for.
 */
public final class AdCounter {
    /**
     * Created when the class loads, so get() needs no lock and never returns null.
     */
    private static final AdCounter instance = new AdCounter();

    // maybeShowAd's two-call cycle
    public int primaryCount;
    // countAdOpportunityWithCallback's two-call cycle
    public int secondaryCount;
    // countAdOpportunity's five-call cycle
    public int generalCount;

    public static AdCounter get() {
        return instance;
    }
}
