// Stand-in for measurement's current-screen record (read by DispatchRunnable kind 9; nothing makes one).
package analytics;

public final class ScreenInfo {
    public long screenId;
    public String screenName;
    public String screenClass;
}
