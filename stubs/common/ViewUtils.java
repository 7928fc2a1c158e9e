// Stand-in for the ad SDK's WebView helper: whether evaluateJavascript works, probed once per process
// (DispatchRunnable kind 2); null until probed.
package common;

public final class ViewUtils {
    public static Boolean jsEvaluationSupported;

    private ViewUtils() {
    }
}
