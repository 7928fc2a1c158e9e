// Stand-in for measurement's per-app config source: the values the collection server would send per
// app. None is fetched here, so it holds nothing and each flag keeps its default.
package analytics;

public final class MetadataProvider {
}
