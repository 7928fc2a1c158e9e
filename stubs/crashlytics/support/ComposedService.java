// Stand-in for the Firebase transport service built from its three dependencies (nothing here uses them).
package crashlytics.support;

import config.ConfigData;

public final class ComposedService {
    public ComposedService(Backend backend, ConfigData config, Scheduler scheduler) {
    }
}
