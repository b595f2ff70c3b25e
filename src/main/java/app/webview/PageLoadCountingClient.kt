/*
 * Lets a WebView fetch only resources whose host starts with a compareHost prefix, and cancels
 * every navigation the page asks for. The first allowed request whose host matches the first
 * compareHost entry posts serverData.function's executeJob to the view's thread, at most once per
 * client. The first finished page runs the type text of the first webCode entry as JavaScript, and
 * later pages run nothing.
 */
package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import logging.ErrorLogger
import ui.ViewVisibility

class PageLoadCountingClient(
    private val serverData: ServerFunctionalityData
) : WebViewClient() {

    private companion object {
        const val defaultValue = 0
    }

    /**
     * Counts finished pages; only the value zero triggers script injection.
     */
    private var pageLoadCount = defaultValue
    /**
     * Works as a flag: it is zero until executeJob has been posted, then one, and it is never
     * reset.
     */
    private var hasPosted = defaultValue

    /**
     * WebView calls this method off the main thread, so the flag is guarded by a lock and the job
     * is posted to the view's thread before it touches the WebView.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val host = request.url?.host
        try {
            host?.let {
                for (data in serverData.compareHost) {
                    if (it.isNotEmpty() && it.startsWith(data.word ?: "false")) {
                        // Runs once, for the first request matching the first host entry
                        if (it.startsWith(
                                serverData.compareHost[0].word ?: "false"
                            )) {

                            // Checking and raising the flag inside a single lock stops two
                            // concurrent requests from both posting the job.
                            synchronized(this@PageLoadCountingClient) {
                                if (hasPosted == defaultValue) {
                                    hasPosted++

                                    view.post {
                                        serverData.function!!.executeJob(view)
                                    }
                                }
                            }
                        }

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

    /**
     * Every navigation reported here is cancelled, so the WebView stays on the page it was told to
     * load.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        try {
            // The script is injected only on the first finished page
            if (pageLoadCount == defaultValue) {
                view.evaluateJavascript(
                    serverData.webCode[0].type ?: "", null
                )
            }

            // For example, the first finish sees 0, injects the script and raises the count to 1;
            // the second finish sees 1 and skips. If evaluateJavascript throws, the count is not
            // raised and the next finished page tries again.
            pageLoadCount++
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}
