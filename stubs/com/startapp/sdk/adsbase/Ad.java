// Stand-in for StartApp's Ad base class. Not rebuilt here.
package com.startapp.sdk.adsbase;

public class Ad {
    protected boolean ready;

    public boolean isReady() {
        return ready;
    }
}
