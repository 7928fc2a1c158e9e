// Stand-in for Unity Ads' show options (none are set by the app). Not rebuilt here.
package com.unity3d.ads;

public final class UnityAdsShowOptions {
}
