/*
 * Declares how a server's page is played: a handler builds a WebViewClient from the server's data,
 * and a job is a step that acts on that client's WebView.
 */
package videoplayer

import android.webkit.WebView
import android.webkit.WebViewClient
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData

/** A server's way of playing its page: built on the server URL, it gives the WebView client for the page. */
interface ServerHandler {
    fun createWebViewClient(data: ServerFunctionalityData): WebViewClient
}

/** A step a client runs on its WebView once the server's host answers (ServerFunctionalityData.function). */
fun interface ServerJob {
    fun executeJob(view: WebView)
}
