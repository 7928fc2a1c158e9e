// Stand-in for the Firebase transport service built from its three dependencies.
package crashlytics.support;

import config.ConfigData;

public final class ComposedService {
    public final Backend backend;
    public final ConfigData config;
    public final Scheduler scheduler;

    public ComposedService(Backend backend, ConfigData config, Scheduler scheduler) {
        this.backend = backend;
        this.config = config;
        this.scheduler = scheduler;
    }
}
