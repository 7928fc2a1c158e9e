// Stand-in for StartApp's Ad base class (the type its listeners are handed). Not rebuilt here.
package com.startapp.sdk.adsbase;

public class Ad {
}
