/*
 * A WebViewClient that loads only requests to listed hosts, runs a setup script when the first
 * page finishes, and cancels every navigation, turning some of them into an injected click. Both
 * shouldOverrideUrlLoading variants return true on every path, so the WebView never leaves the
 * current page by itself. A URL that matches an entry and also contains the first compareUrl entry
 * is placed into a getElementsByClassName lookup, and the first element found is clicked, but only
 * once pageCount shows that a page has finished. Exceptions are logged, and then the blocking
 * default applies.
 */
package app.web

import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData
import logging.log
import ui.ViewVisibility

class DownloadWebViewClient(private val data: DownloadFunctionalityData) : WebViewClient() {
    companion object {
        private const val DEFAULT_COUNT = 0
    }

    /**
     * Shared by onPageFinished and both navigation handlers: it stays at 0 until the first page
     * finishes, which holds back the click script.
     */
    private var pageCount = DEFAULT_COUNT

    /**
     * Uses the same escaping rules as the other client, so a newline becomes \n and a dollar
     * becomes \$ inside the quoted class-name string.
     */
    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (ch in value) {
            when (ch) {
                '\\', '"', '\'', '`', '$' -> sb.append('\\').append(ch)
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(ch)
            }
        }
        return sb.toString()
    }

    override fun onPageFinished(view: WebView, url: String) {
        try {
            // Only the first finished page runs the setup script; later pages just raise the
            // counter.
            if (pageCount == DEFAULT_COUNT) {
                view.evaluateJavascript(data.mainFunctionality[0].word ?: "", null)
            }
            pageCount++
        } catch (e: Exception) {
            e.log()
        }
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val uri = request.url
         // A request with no URL or no host falls through to the blocking response.
         if (uri != null) {
             uri.host?.let { host ->
                 try {
                     data.compareHost.forEach {
                         // A null word becomes the literal text false, which matches only hosts
                         // containing that text.
                         val currentHost = it.word ?: "false"
                         if (host.contains(currentHost)) {
                             return super.shouldInterceptRequest(view, request)
                         }
                     }
                 }
                 catch (e: Exception) {
                     e.log()
                 }
             }
         }
        // Unmatched or failing requests get an empty response over the blocked stream.
        return WebResourceResponse("", "", ViewVisibility.blockedResponseStream)
    }
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        try {
            data.compareUrl.forEach {
                if (url.isNotEmpty()) {
                    val currentUrl = it.word ?: ""
                    if (url.contains(currentUrl)) {
                        // The click is scheduled only when the URL also contains the first
                        // compareUrl entry and a page has already finished.
                        if (url.contains(data.compareUrl[0].word ?: "")) {
                            if (pageCount > DEFAULT_COUNT) {
                                val first = data.mainFunctionality[1].word ?: ""
                                val last = data.mainFunctionality[2].word ?: ""
                                // Posting defers the script to the view's message queue, so it
                                // runs after this callback has returned true.
                                view.post {
                                    // The class list is first, the escaped URL and last joined by
                                    // spaces; first "a", URL "u" and last "b" give
                                    // getElementsByClassName("a u b"), which finds elements
                                    // carrying all three classes.
                                    view.evaluateJavascript(
                                        """
                        javascript:document.getElementsByClassName("${
                                            first
                                        } ${escapeJsString(url)} $last")[0].click();
                    """.trimIndent(), null
                                    )
                                }
                            }
                        }
                        // Every URL that matches an entry is cancelled here, whether or not the
                        // click was scheduled.
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.log()
        }
        // Unmatched URLs, and any whose check threw, are cancelled as well.
        return true
    }
    /**
     * The request-based variant works like the string one on the request's full URL string, except
     * that a null word in the outer check becomes the literal text false.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        try {
            data.compareUrl.forEach {
                if (request.url.toString().isNotEmpty()) {
                    val currentUrl = it.word ?: "false"
                    if (request.url.toString().contains(currentUrl)) {
                        if (request.url.toString().contains(data.compareUrl[0].word ?: "")) {
                            if (pageCount > DEFAULT_COUNT) {
                                val first = data.mainFunctionality[1].word ?: ""
                                val last = data.mainFunctionality[2].word ?: ""
                                view.post(Runnable {
                                    view.evaluateJavascript(
                                        """
                        javascript:document.getElementsByClassName("${
                                            first
                                        } ${
                                            escapeJsString(request.url.toString())
                                        } $last")[0].click();
                    """.trimIndent(), null
                                    )
                                })
                            }
                        }
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.log()
        }
        return true
    }
}
