/*
 * Lets a WebView load only resources whose host or full URL starts with one of the prefixes in the
 * shared server data, and lets it navigate only to URLs that start with a compareUrl prefix. A
 * resource request is checked against compareHost first and then compareUrl. Anything that matches
 * neither, or that throws while being checked, gets an empty blocked response. After each finished
 * page, the type text of the first webCode entry runs as JavaScript.
 */
package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import logging.ErrorLogger
import ui.ViewVisibility

class HostAndUrlFilterClient(
    private val serverData: ServerFunctionalityData
) : WebViewClient() {

    /**
     * Returning the super result lets WebView fetch the resource normally. Both loops sit inside
     * the host check, so a request with no host is blocked even when its URL would match
     * compareUrl. A null word is compared as the text false.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val host = request.url?.host
        try {
            host?.let {
                for (data in serverData.compareHost) {
                    if (it.startsWith(data.word ?: "false")) {
                        return super.shouldInterceptRequest(view, request)
                    }
                }
                for (data in serverData.compareUrl) {
                    if (request.url!!.toString().startsWith(data.word ?: "false")) {
                        return super.shouldInterceptRequest(view, request)
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        // Requests that match no allowed entry are blocked
        return WebResourceResponse("", "", ViewVisibility.blockedResponseStream)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url?.toString()
        try {
            url?.let {
                for (data in serverData.compareUrl) {
                    if (it.startsWith(data.word ?: "false")) {
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        return true
    }

    /**
     * This older String callback applies the same compareUrl prefix rule to the raw URL text.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        try {
            for (data in serverData.compareUrl) {
                if (url.startsWith(data.word ?: "false")) {
                    return false
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        return true
    }

    /**
     * If webCode is empty, the index throws; the exception is logged and no script runs.
     */
    override fun onPageFinished(view: WebView, url: String) {
        try {
            view.evaluateJavascript(
                serverData.webCode[0].type ?: "", null
            )
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}
