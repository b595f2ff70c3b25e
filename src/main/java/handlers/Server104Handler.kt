/*
 * Gives the player's WebView a LoggingHostFilterClient built over the server's
 * ServerFunctionalityData.
 */
package handlers

import android.webkit.WebViewClient
import app.webview.LoggingHostFilterClient
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import videoplayer.ServerHandler

class Server104Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = LoggingHostFilterClient(data)
}

