// Stand-in for a Firebase transport DI config value (only passed along).
package config;

public interface ConfigData {
}
