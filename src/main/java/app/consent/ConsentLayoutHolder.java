/*
 * Pairs an AppTaskRunner with a RelativeLayout container and keeps both as final references.
 */
package app.consent;

import android.widget.RelativeLayout;

import app.core2.AppTaskRunner;

public final class ConsentLayoutHolder {
    public final AppTaskRunner owner;
    public final RelativeLayout container;

    public ConsentLayoutHolder(AppTaskRunner owner, RelativeLayout relativeLayout) {
        this.owner = owner;
        container = relativeLayout;
    }
}
