package com.google.android.gms.internal.ads

import android.webkit.WebViewClient
import app.ui.downloads.DownloadAction
import app.web.DownloadWebViewClient
import app.web.NoOpWebViewClient
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData

// The app's own download actions for the codes 102 (ky) and 107 (yz), under the names the
// downloads screen imports them by.

class ky(private val url: String) : DownloadAction {
    override fun getWatchUrl(): String = url
    override fun createWebViewClient(data: DownloadFunctionalityData): WebViewClient = DownloadWebViewClient(data)
}

class yz(private val url: String) : DownloadAction {
    override fun getWatchUrl(): String = url
    override fun createWebViewClient(data: DownloadFunctionalityData): WebViewClient = NoOpWebViewClient(data)
}
