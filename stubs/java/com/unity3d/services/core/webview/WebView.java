// Stand-in for Unity Ads' bridge WebView (a = evaluate a script on the main thread): not served here.
package com.unity3d.services.core.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public static void a(WebView webView, String script, ValueCallback<String> callback) {
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(script, callback));
    }
}
