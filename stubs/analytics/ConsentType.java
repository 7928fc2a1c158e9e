// Stand-in for measurement's consent types (zzha).
package analytics;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
