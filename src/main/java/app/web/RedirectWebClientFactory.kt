/*
 * Supplies a page URL and a CompareUrlWebViewClient for a download flow; every /e/ segment is
 * swapped for /d/, so host/e/abc becomes host/d/abc.
 */
package app.web

import android.webkit.WebViewClient
import app.ui.downloads.DownloadAction
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData

class RedirectWebClientFactory(private val url: String) : DownloadAction {
    override fun getWatchUrl(): String {
        return when {
            url.contains("/e/") -> url.replace("/e/", "/d/")
            else -> url
        }
    }

    override fun createWebViewClient(data: DownloadFunctionalityData): WebViewClient {
        return CompareUrlWebViewClient(data)
    }
}
