// Stand-in for the ad SDK's JavaScript-bridge WebView (no ad SDK here): evaluate() runs a script on the
// UI thread through DispatchRunnable kind 2.
package common;

import android.content.Context;
import android.webkit.WebView;

import app.task.DispatchRunnable;

public class JsWebView extends WebView {
    public JsWebView(Context context) {
        super(context);
    }

    public void evaluate(String script) {
        post(new DispatchRunnable(this, 2, script));
    }
}
