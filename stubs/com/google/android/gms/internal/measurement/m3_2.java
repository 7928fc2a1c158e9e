// Stand-in for two Play Billing internals R8 merged under a measurement name (m3_2): the
// ProductDetailsParams builder (b = product, c = offer token) and the billing client's logger
// (C = failure record, E = success record). Not rebuilt here.
package com.google.android.gms.internal.measurement;

import android.util.Log;

import com.google.android.gms.internal.ads.zh0;

public final class m3_2 {
    // Builder role: the product (billingapi.StoreProduct) and its offer token.
    public Object b;
    public Object c;
    // Logger role: the tag records are written under.
    public final String tag;

    public m3_2(zh0 unused) {
        this.tag = null;
    }

    public m3_2(String tag) {
        this.tag = tag;
    }

    public void C(Object failureRecord) {
        Log.w(tag, String.valueOf(failureRecord));
    }

    public void E(Object successRecord) {
        Log.v(tag, String.valueOf(successRecord));
    }
}
