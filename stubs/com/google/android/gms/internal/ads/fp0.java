// Stand-in for an AdMob internal countdown (R8 name fp0): b pending results; c runs once they are all in.
// (Its AlertDialog.Builder role is played by AppCompat's AlertDialog.Builder.)
package com.google.android.gms.internal.ads;

public final class fp0 {
    public int b;
    public Object c;
}
