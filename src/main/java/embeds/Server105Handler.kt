/*
 * Gives the player's WebView a HostAndUrlFilterClient over the server's ServerFunctionalityData,
 * the same client Server116Handler returns.
 */
package embeds

import android.webkit.WebViewClient
import app.webview.HostAndUrlFilterClient
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import videoplayer.ServerHandler

class Server105Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = HostAndUrlFilterClient(data)
}

