/*
 * Supplies its URL unchanged together with a DownloadWebViewClient; as a FailureProvider, fail
 * always throws UrlException carrying that URL, so it never returns to its caller.
 */
package app.web

import android.webkit.WebViewClient
import app.ui.downloads.DownloadAction
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData
import errors.UrlException
import failure.FailureProvider

class UrlWebClientFactory(private val url: String) : DownloadAction, FailureProvider {
    override fun getWatchUrl(): String {
        return this.url
    }

    override fun createWebViewClient(data: DownloadFunctionalityData): WebViewClient {
        return DownloadWebViewClient(data)
    }

    override fun fail(): Nothing {
        throw UrlException(url)
    }
}
