/*
 * Gives the player's WebView a HostPrefixFilterWebClient built over the server's
 * ServerFunctionalityData.
 */
package players

import android.webkit.WebViewClient
import app.webview.HostPrefixFilterWebClient
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import videoplayer.ServerHandler

class Server102Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = HostPrefixFilterWebClient(data)
}

