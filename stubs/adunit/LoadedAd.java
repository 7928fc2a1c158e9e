// Stand-in for the Unity Ads SCAR adapter's loaded ad (the type the adapter's ad cache holds). Not rebuilt here.
package adunit;

public final class LoadedAd {
}
