/*
 * Runs the first webCode entry's script after every finished page and lets every navigation load
 * inside the WebView. Resource requests keep the default handling.
 */
package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import logging.ErrorLogger

class JsInjectingLoadAllWebClient(val serverData: ServerFunctionalityData) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        try {
            // An empty webCode list throws here, and the exception is only logged.
            view.evaluateJavascript(serverData.webCode[0].type ?: "", null)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }
}
