// Stand-in for Firebase measurement's InitializationParams: g is the init bundle (consent defaults).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class p0_2 {
    public Bundle g;
}
