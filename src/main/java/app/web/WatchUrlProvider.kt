/*
 * Supplies the watch form of one URL, with every "/embed/" changed to "/watch/" (so "/embed/42"
 * gives "/watch/42"), and a PageWebViewClient built for the given download configuration.
 */
package app.web

import android.webkit.WebViewClient

import app.ui.downloads.DownloadAction

import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData

class WatchUrlProvider(
    private val url: String
) : DownloadAction {

    override fun getWatchUrl(): String {
        return if (url.contains("/embed/")) {
            url.replace("/embed/", "/watch/")
        } else {
            url
        }
    }

    override fun createWebViewClient(
        functionality: DownloadFunctionalityData
    ): WebViewClient {
        return PageWebViewClient(functionality)
    }
}
