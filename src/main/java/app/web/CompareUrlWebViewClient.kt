/*
 * A WebViewClient driven by DownloadFunctionalityData: it runs scripts after the first two page
 * loads, lets only requests to listed hosts load, and keeps navigation inside listed URLs or
 * hosts. pageCount is the state linking page loads to script steps. The first finished page runs
 * mainFunctionality entry 0, and the second runs the escaped page URL wrapped between entries 1
 * and 2. Each callback catches exceptions and logs them instead of passing them to the WebView.
 */
package app.web

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.applovin.exoplayer2.m.u_2
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData
import logging.log
import ui.ViewVisibility

/**
 * data needs at least three mainFunctionality entries for both script steps; with fewer, the index
 * failure is caught and logged.
 */
class CompareUrlWebViewClient(private val data: DownloadFunctionalityData) : WebViewClient() {
    /**
     * Only values 0 and 1 trigger scripts; it keeps rising afterwards, so later page loads run
     * nothing.
     */
    private var pageCount = 0

    /**
     * Makes text safe inside a JavaScript string of any quote style or a template literal:
     * backslash, quotes, backtick and dollar get a leading backslash, and line breaks, including
     * U+2028 and U+2029, become escape sequences, so a'b becomes a\'b.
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
            if (pageCount == 0) {
                view.evaluateJavascript(data.mainFunctionality[0].word ?: "", null)
            } else if (pageCount == 1) {
                val script = """
                            ${data.mainFunctionality[1].word ?: ""}${escapeJsString(url)}${data.mainFunctionality[2].word ?: ""}                            
                        """.trimIndent()

                view.evaluateJavascript(script, null)

            }
            // Skipped when the lookup or evaluateJavascript throws, so a failed step is tried
            // again on the next finished page.
            pageCount++
        }
        catch (e: Exception) {
            e.log()
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // Requests without a host skip every check and are blocked below.
        request.url?.host?.let { host ->
            try {
                data.compareHost.forEach {
                    if (host.isNotEmpty()) {
                        // A null word becomes the literal text false, so that entry only matches
                        // hosts containing that text.
                        val currentHost = it.word ?: "false"
                        if (host.contains(currentHost)) {
                            // Only requests whose full URL contains the first host entry post
                            // u_2's script runner, and they still load normally afterwards.
                            if (request.url.toString().contains(data.compareHost[0].word ?: "false")) {
                                view.post(u_2(view, 10, data))
                            }

                            // Returning the superclass result lets the WebView load the request
                            // normally.
                            return super.shouldInterceptRequest(view, request)
                        }
                    }
                }
            }
            catch (e: Exception) {
                e.log()
            }
        }

        // Requests that matched no listed host, or whose check threw, get an empty response over
        // the blocked stream instead of reaching the network.
        return WebResourceResponse("", "", ViewVisibility.blockedResponseStream)
    }

    /**
     * Returning true cancels the navigation and false lets it load; URL entries are tried before
     * host entries, and a request with no host is cancelled.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        request.url?.host?.let { host ->
            try {
                data.compareUrl.forEach {
                    if (request.url.toString().isNotEmpty()) {
                        val currentUrl = it.word ?: "false"
                        if (request.url.toString().contains(currentUrl)) {
                            return false
                        }
                    }
                }
                data.compareHost.forEach {
                    if (host.isNotEmpty()) {
                        val currentHost = it.word ?: "false"
                        if (host.contains(currentHost)) {
                            return false
                        }
                    }
                }
            } catch (e: Exception) {
                e.log()
            }
        }

        return true
    }

    /**
     * This string variant keeps the same allow-list but tests host entries against the whole URL,
     * so a host name that appears in a path or query also passes.
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        try {
            data.compareUrl.forEach {
                if (url.isNotEmpty()) {
                    val currentUrl = it.word ?: "false"
                    if (url.contains(currentUrl)) {
                        return false
                    }
                }
            }
            data.compareHost.forEach {
                if (url.isNotEmpty()) {
                    val currentHost = it.word ?: "false"
                    if (url.contains(currentHost)) {
                        return false
                    }
                }
            }
        }
        catch (e: Exception) {
            e.log()
        }

        return true
    }
}
