/*
 * Steers a WebView by the keywords and scripts in a download configuration. A navigation goes
 * ahead when its host contains a host keyword or its URL contains a URL keyword; all other
 * navigations are cancelled. Resource requests that match nothing get a replacement response. A
 * counter of finished pages runs the first script once, and then on the next finish runs a script
 * built around the page URL.
 */
package app.web

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import logging.ErrorLogger
import ui.ViewVisibility

import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData

class PageWebViewClient(
    private val functionality: DownloadFunctionalityData
) : WebViewClient() {

    companion object {
        private const val START_STEP = 0
    }

    /**
     * Counts finished page loads. It advances only when that step's script call did not throw.
     */
    private var pageStep = START_STEP

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val host = request.url?.host ?: return true

        try {
            for (item in functionality.compareHost) {
                // A null keyword is replaced by the text "false", so it matches only hosts
                // containing that word. An empty host never matches.
                val match = item.word ?: "false"
                if (host.isNotEmpty() && host.contains(match)) {
                    if (request.url.toString().contains(
                            functionality.compareHost[0].word.orEmpty()
                        )
                    ) {
                        val script = functionality.mainFunctionality[0].word
                        // Posting defers the script load until after this callback returns. The
                        // navigation itself goes ahead because false is returned.
                        view.post {
                            view.loadUrl("javascript:$script")
                        }
                    }
                    return false
                }
            }

            for (item in functionality.compareUrl) {
                if (request.url.toString().isNotEmpty() &&
                    request.url.toString().contains(item.word ?: "false")
                ) {
                    return false
                }
            }
        } catch (e: Exception) {
            // Any failure, such as an empty script list, is logged, and the navigation then falls
            // through to being cancelled.
            ErrorLogger.log(e)
        }

        return true
    }

    /**
     * The String overload, which older platform versions call, applies the same rules, but it
     * matches the host keywords against the whole URL.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        try {
            for (item in functionality.compareHost) {
                val match = item.word ?: "false"
                if (url.isNotEmpty() && url.contains(match)) {
                    if (url.contains(functionality.compareHost[0].word.orEmpty())) {
                        val script = functionality.mainFunctionality[0].word
                        view.post {
                            view.loadUrl("javascript:$script")
                        }
                    }
                    return false
                }
            }

            for (item in functionality.compareUrl) {
                if (url.isNotEmpty() && url.contains(item.word ?: "false")) {
                    return false
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }

        return true
    }

    // Requests whose host or URL matches no allowed entry get an empty response
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val host = request.url?.host
        if (host != null) {
            try {
                for (item in functionality.compareHost) {
                    val match = item.word ?: "false"
                    if (host.isNotEmpty() && host.contains(match)) {
                        return super.shouldInterceptRequest(view, request)
                    }
                }

                for (item in functionality.compareUrl) {
                    if (request.url.toString().isNotEmpty() &&
                        request.url.toString().contains(item.word ?: "false")
                    ) {
                        return super.shouldInterceptRequest(view, request)
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }

        // A refused request is answered with an empty MIME type, an empty encoding and the stream
        // held by ViewVisibility.
        return WebResourceResponse("", "", ViewVisibility.blockedResponseStream)
    }

    override fun onPageFinished(view: WebView, url: String) {
        try {
            when (pageStep) {
                START_STEP -> {
                    view.evaluateJavascript(
                        functionality.mainFunctionality[0].word.orEmpty(),
                        null
                    )
                }

                // The second load's script is the second entry, then the escaped URL, then the
                // third entry, joined with nothing between them; trimIndent drops the blank lines
                // and indentation around them.
                1 -> {
                    val script = """
                                ${functionality.mainFunctionality[1].word.orEmpty()}${escapeForScript(url)}${functionality.mainFunctionality[2].word.orEmpty()}
                            """.trimIndent()
                    view.evaluateJavascript(script, null)
                }
            }
            // Later loads match no branch, so they run no script but still advance the counter.
            pageStep++
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun escapeForScript(value: String): String {
        val builder = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\'', '"', '\\', '`', '$', '<', '>', '\n', '\r', '\u2028', '\u2029' ->
                    builder.append(String.format("\\u%04X", c.code))
                else -> builder.append(c)
            }
        }
        return builder.toString()
    }
}
