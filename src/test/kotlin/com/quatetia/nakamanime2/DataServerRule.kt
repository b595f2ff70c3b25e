/*
 * One rule starts a static file server on the host and port of the app's data server URL. Helpers
 * let tests idle the main looper until a condition holds, walk a view tree for its texts, and fake
 * WebView requests. The server is kept in a companion field. The first test that applies the rule
 * starts it, and every later test in the same process reuses it.
 */
package com.quatetia.nakamanime2

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.SimpleFileServer
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.nio.file.Path

/** Serves stubs/data/ as the data server, on the port that the app's `data_server_url` setting names. */
class DataServerRule : ExternalResource() {
    override fun before() {
        // Locks on the class so that two tests cannot both see no server and bind the port twice.
        synchronized(DataServerRule::class.java) {
            if (server != null) return
            // Host and port come from the same string resource the app reads, so the app under
            // test fetches from this server; a URL without a port gives -1, which
            // InetSocketAddress rejects.
            val url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.data_server_url))
            // fails when another process holds the port: its server may serve other documents
            server = SimpleFileServer.createFileServer(InetSocketAddress(url.host, url.port),
                Path.of("stubs/data").toAbsolutePath(), SimpleFileServer.OutputLevel.NONE).apply { start() }
        }
    }

    companion object {
        private var server: HttpServer? = null
    }
}

/** The data server's address (the app's `data_server_url` setting) with [path]. */
fun url(path: String) = RuntimeEnvironment.getApplication().getString(R.string.data_server_url) + path

/** Idles the main looper until [done] holds (loads run on other threads), for at most [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // The condition is checked before the deadline, so a condition that holds on the last pass
        // still succeeds; with the default 10 000 ms and 20 ms sleeps that is at most about 500
        // passes.
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** [view] and every view below it. */
fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

/** The texts of the text views in [view]. */
fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

/** The text view (or button) below this view that shows [text]. */
fun View.withText(text: String): TextView? = views(this).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

/** A main-frame GET of [url], as a WebView hands it to its client. */
fun request(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    // Marks the request as a top-frame GET with no gesture and no redirect, as a client sees a
    // plain page load.
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
