// Stand-in for the ad SDK's WebView holder, whose WebView DispatchRunnable kind 23 destroys on the main
// thread; no ad SDK makes one here.
package web;

import android.webkit.WebView;

public final class WebViewHolder {
    public WebView webView;
}
