// Stand-in for measurement's start-up parameters: the init bundle and the identity option.
package analytics;

import com.google.android.gms.internal.measurement.p0_2;

public final class StartupConfig {
    public final p0_2 initParams;
    public final long identityOption;

    public StartupConfig(p0_2 initParams, long identityOption) {
        this.initParams = initParams;
        this.identityOption = identityOption;
    }
}
