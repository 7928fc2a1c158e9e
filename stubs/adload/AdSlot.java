// Stand-in for the Unity Ads SCAR adapter's ad slot (placement id). Not rebuilt here.
package adload;

public final class AdSlot {
    public String id;
}
