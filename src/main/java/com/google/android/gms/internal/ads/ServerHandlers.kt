package com.google.android.gms.internal.ads

import android.webkit.WebViewClient
import app.webview.HostFilterClient
import app.webview.HostLogWebClient
import app.webview.JsInjectingWebClient
import app.webview.LoggingUrlFilterWebClient
import app.webview.UrlFilterWebClient
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import videoplayer.ServerHandler

class he0(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = UrlFilterWebClient(data)
}

class rg0(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = LoggingUrlFilterWebClient(data)
}

class bf0(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = JsInjectingWebClient(data)
}

class kh0(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = HostFilterClient(data)
}

class eh0(url: String) : ServerHandler {
    override fun createWebViewClient(data: ServerFunctionalityData): WebViewClient = HostLogWebClient(data)
}

