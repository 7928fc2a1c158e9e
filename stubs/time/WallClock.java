// Bridge: Play services' Clock as the upload response names it; reads the real DefaultClock.
package time;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class WallClock implements Clock {
    private final Clock clock = DefaultClock.getInstance();

    @Override
    public long currentThreadTimeMillis() {
        return clock.currentThreadTimeMillis();
    }

    @Override
    public long currentTimeMillis() {
        return clock.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return clock.elapsedRealtime();
    }

    @Override
    public long nanoTime() {
        return clock.nanoTime();
    }
}
