/*
 * Gives the player's WebView a HostFilterClient over the server's ServerFunctionalityData, as
 * Server114Handler does.
 */
package sources

import android.webkit.WebViewClient
import app.webview.HostFilterClient
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import videoplayer.ServerHandler

class Server101Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = HostFilterClient(data)
}

