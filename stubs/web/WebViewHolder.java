// Stand-in for the ad SDK's WebView holder: destroy() destroys the WebView on the main thread
// (DispatchRunnable kind 23).
package web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.task.DispatchRunnable;

public final class WebViewHolder {
    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }

    public void destroy() {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this));
    }
}
