// Stand-in for a Firebase transport DI factory that provides the config value.
package crashlytics.support;

import config.ConfigData;

public interface ConfigSource extends DependencySource {
    @Override
    ConfigData createResult();
}
