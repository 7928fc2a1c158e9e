// Stand-in for measurement's consent types.
package analytics;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
