/*
 * A client built for one download page from a DownloadFunctionalityData. Its only state is
 * pageCount, so a new client is needed for each page that should get the script again. Resource
 * requests keep the default handling.
 */
package app.web

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData
import logging.log

/**
 * Runs the first configured script on the first finished page only, passes every resource request
 * through, and blocks all navigation.
 */
class FirstPageScriptWebViewClient(private val data: DownloadFunctionalityData) : WebViewClient() {
    companion object {
        private const val DEFAULT_COUNT = 0
    }
    /**
     * Zero until the first page finishes; every later finish sees a value above zero.
     */
    private var pageCount = DEFAULT_COUNT

    override fun onPageFinished(view: WebView, url: String) {
        try {
            if (pageCount == DEFAULT_COUNT) {
                // An empty mainFunctionality list throws here and the exception is logged by the
                // catch. A null word runs an empty script.
                view.evaluateJavascript(data.mainFunctionality[0].word ?: "", null)
            }

            // The count only gates the first injection here; nothing else reads it.
            pageCount++
        }
        catch (e: Exception) {
            // If the lookup throws, pageCount is not incremented, so the next finished page tries
            // the script again.
            e.log()
        }
    }
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // Returns the default result, so no request is replaced.
        return super.shouldInterceptRequest(view, request)
    }
    @Deprecated("Deprecated in Java", ReplaceWith("false"))
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Both overloads return true, so link clicks and redirects never load inside the WebView.
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return true
    }
}
