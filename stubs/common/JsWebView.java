// Stand-in for the ad SDK's JavaScript-bridge WebView (no ad SDK here): DispatchRunnable kind 2 runs a
// script on it; nothing in this app makes one.
package common;

import android.content.Context;
import android.webkit.WebView;

public class JsWebView extends WebView {
    public JsWebView(Context context) {
        super(context);
    }
}
