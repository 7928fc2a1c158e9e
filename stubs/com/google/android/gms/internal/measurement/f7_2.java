// Stand-in for Firebase measurement's rollout flag values; the flags themselves are read through
// analytics.Flags, so it carries none.
package com.google.android.gms.internal.measurement;

public final class f7_2 {
}
