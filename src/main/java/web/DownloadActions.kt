/*
 * Maps each download code to the WebViewClient that drives its page, while every action keeps its
 * URL unchanged as the watch URL. Only the client factory differs between codes, so each action is
 * a thin subclass of one base class.
 */
package web

import android.webkit.WebViewClient
import app.ui.downloads.DownloadAction
import app.web.CompareUrlWebViewClient
import app.web.DownloadWebViewClient
import app.web.FirstPageScriptWebViewClient
import app.web.PageWebViewClient
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData

// Download actions for the codes 102 and 104..112: each opens the server's page as given and
// drives it with one of the app/web clients.

/** A download action that opens the server's page at [url] as given and drives it with [client]. */
open class PageDownloadAction(
    private val url: String,
    private val client: (DownloadFunctionalityData) -> WebViewClient
) : DownloadAction {
    override fun getWatchUrl(): String = url
    /**
     * Calls the factory on every call, so each WebView gets a new client built from that call's
     * data.
     */
    override fun createWebViewClient(data: DownloadFunctionalityData): WebViewClient = client(data)
}

/**
 * Codes 102, 108 and 112 are the ones here that use the download client.
 */
class DownloadAction102(url: String) : PageDownloadAction(url, { DownloadWebViewClient(it) })

/**
 * Codes 104, 107 and 111 use the first-page script client.
 */
class DownloadAction104(url: String) : PageDownloadAction(url, { FirstPageScriptWebViewClient(it) })

/**
 * Codes 105 and 109 use the URL-comparing client.
 */
class DownloadAction105(url: String) : PageDownloadAction(url, { CompareUrlWebViewClient(it) })

/**
 * Codes 106 and 110 use the page client.
 */
class DownloadAction106(url: String) : PageDownloadAction(url, { PageWebViewClient(it) })

class DownloadAction107(url: String) : PageDownloadAction(url, { FirstPageScriptWebViewClient(it) })

class DownloadAction108(url: String) : PageDownloadAction(url, { DownloadWebViewClient(it) })

class DownloadAction109(url: String) : PageDownloadAction(url, { CompareUrlWebViewClient(it) })

class DownloadAction110(url: String) : PageDownloadAction(url, { PageWebViewClient(it) })

class DownloadAction111(url: String) : PageDownloadAction(url, { FirstPageScriptWebViewClient(it) })

class DownloadAction112(url: String) : PageDownloadAction(url, { DownloadWebViewClient(it) })
