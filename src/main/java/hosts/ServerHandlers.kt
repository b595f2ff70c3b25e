/*
 * Thirteen ServerHandler implementations, each choosing the WebViewClient subclass that the
 * player's WebView gets for one server, built over that server's ServerFunctionalityData. Several
 * share a client: 107 and 115 use UrlFilterWebClient, 111 and 117 JsInjectingLoadAllWebClient, 112
 * and 118 JsInjectingWebClient. Server110Handler alone keeps its url as a property and sets
 * data.function before building its client.
 */
package hosts

import android.webkit.WebViewClient
import app.webview.HostAndUrlFilterClient
import app.webview.HostFilterClient
import app.webview.HostFilterWebClient
import app.webview.JsInjectingLoadAllWebClient
import app.webview.JsInjectingPageWebClient
import app.webview.JsInjectingWebClient
import app.webview.LoggingUrlFilterWebClient
import app.webview.PageLoadCountingClient
import app.webview.QuietUrlFilterWebClient
import app.webview.UrlFilterWebClient
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import dispatch.ArgRunnable
import videoplayer.ServerHandler
import videoplayer.ServerJob

/**
 * Each call to createWebViewClient returns a new client, so no two WebViews share one.
 */
class Server106Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = HostFilterWebClient(data)
}

class Server107Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = UrlFilterWebClient(data)
}

class Server108Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = QuietUrlFilterWebClient(data)
}

class Server109Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = LoggingUrlFilterWebClient(data)
}

/**
 * also changes the passed data in place, so the ServerJob stays on that ServerFunctionalityData
 * after the call and replaces any earlier function; the client built afterwards already sees the
 * job.
 */
class Server110Handler(private val url: String) : ServerHandler {
    // Once the server's host answers, the page gets webCode[1] + url + webCode[2]
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient =
        PageLoadCountingClient(data.also { it.function = ServerJob { view -> ArgRunnable(5, view, it, url).run() } })
}

class Server111Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = JsInjectingLoadAllWebClient(data)
}

class Server112Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = JsInjectingWebClient(data)
}

class Server113Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = JsInjectingPageWebClient(data)
}

class Server114Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = HostFilterClient(data)
}

class Server115Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = UrlFilterWebClient(data)
}

class Server116Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = HostAndUrlFilterClient(data)
}

class Server117Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = JsInjectingLoadAllWebClient(data)
}

class Server118Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = JsInjectingWebClient(data)
}

