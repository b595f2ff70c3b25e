/*
 * Drives a WebView from server-supplied ServerFunctionalityData. After each page loads, it runs
 * the script in the first webCode entry. It lets through only requests and navigations whose host
 * contains one of the compareHost words and blocks everything else. All three filters use the same
 * substring rule, and an exception inside any of them ends in the blocking branch.
 */
package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import logging.ErrorLogger
import ui.ViewVisibility

class HostFilterWebClient(val serverData: ServerFunctionalityData): WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        try {
            // An empty webCode list throws here and the exception is only logged, so the page
            // stays without the script; a null type evaluates an empty script.
            view.evaluateJavascript(serverData.webCode[0].type ?: "", null)

        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        try {
            // Matching is a substring test on the host alone, so a word such as "stream" admits
            // any host containing it. A null URL or host skips the loop and reaches the block
            // below, and a null word is compared as the text "false".
            request.url?.host?.let { currentHost ->
                for(host in serverData.compareHost) {
                    if(currentHost.isNotEmpty() && currentHost.contains(host.word ?: "false")) {
                        // Returning the base result lets WebView fetch the resource normally.
                        return super.shouldInterceptRequest(view, request)
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        // Los hosts que no coinciden con la lista se bloquean
        return WebResourceResponse("","", ViewVisibility.blockedResponseStream)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        try {
            request.url?.host?.let { currentHost ->
                for(host in serverData.compareHost) {
                    if(currentHost.isNotEmpty() && currentHost.contains(host.word ?: "false")) {
                        return false
                    }
                }
            }

            // True cancels the navigation, so unlisted hosts and null URLs never load; the false
            // above lets WebView follow the link.
            return true
        } catch (e: Exception) {
            ErrorLogger.log(e)
            return true
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        try {
            // This overload receives only the URL string, so the words are matched against the
            // whole URL, including its path and query, not just the host.
            for(host in serverData.compareHost) {
                if(url.isNotEmpty() && url.contains(host.word ?: "false")) {
                    return false
                }
            }

            return true
        } catch (e: Exception) {
            ErrorLogger.log(e)
            return true
        }
    }

}
