package web

import android.webkit.WebViewClient
import app.ui.downloads.DownloadAction
import app.web.CompareUrlWebViewClient
import app.web.DownloadWebViewClient
import app.web.NoOpWebViewClient
import app.web.PageWebViewClient
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData

// Download actions for the codes 104..112: each opens the server's page as given and drives it
// with one of the app/web clients.

class DownloadAction104(private val url: String) : DownloadAction {
    override fun getWatchUrl(): String = url
    override fun createWebViewClient(data: DownloadFunctionalityData): WebViewClient = NoOpWebViewClient(data)
}

class DownloadAction105(private val url: String) : DownloadAction {
    override fun getWatchUrl(): String = url
    override fun createWebViewClient(data: DownloadFunctionalityData): WebViewClient = CompareUrlWebViewClient(data)
}

class DownloadAction106(private val url: String) : DownloadAction {
    override fun getWatchUrl(): String = url
    override fun createWebViewClient(data: DownloadFunctionalityData): WebViewClient = PageWebViewClient(data)
}

class DownloadAction108(private val url: String) : DownloadAction {
    override fun getWatchUrl(): String = url
    override fun createWebViewClient(data: DownloadFunctionalityData): WebViewClient = DownloadWebViewClient(data)
}

class DownloadAction109(private val url: String) : DownloadAction {
    override fun getWatchUrl(): String = url
    override fun createWebViewClient(data: DownloadFunctionalityData): WebViewClient = CompareUrlWebViewClient(data)
}

class DownloadAction110(private val url: String) : DownloadAction {
    override fun getWatchUrl(): String = url
    override fun createWebViewClient(data: DownloadFunctionalityData): WebViewClient = PageWebViewClient(data)
}

class DownloadAction111(private val url: String) : DownloadAction {
    override fun getWatchUrl(): String = url
    override fun createWebViewClient(data: DownloadFunctionalityData): WebViewClient = NoOpWebViewClient(data)
}

class DownloadAction112(private val url: String) : DownloadAction {
    override fun getWatchUrl(): String = url
    override fun createWebViewClient(data: DownloadFunctionalityData): WebViewClient = DownloadWebViewClient(data)
}
