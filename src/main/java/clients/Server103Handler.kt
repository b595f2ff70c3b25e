/*
 * Supplies the web view client for this server: a QuietHostFilterClient built from the server's
 * functionality data.
 */
package clients

import android.webkit.WebViewClient
import app.webview.QuietHostFilterClient
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import videoplayer.ServerHandler

class Server103Handler(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = QuietHostFilterClient(data)
}

