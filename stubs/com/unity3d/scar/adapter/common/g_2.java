// Stand-in for a Unity Ads SCAR-adapter internal (R8 name g_2): a loaded AdMob interstitial held
// for Unity (c) that DispatchRunnable kind 24 shows; none is made here. Not rebuilt here.
package com.unity3d.scar.adapter.common;

import interstitial.Interstitial;

public final class g_2 {
    public Interstitial c;
}
