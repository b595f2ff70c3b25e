/*
 * Checks the WebView clients the video screen picks for each server. It tests which requests each
 * client answers as blocked, which navigations it cancels, and a page-counting client. That client
 * injects the first script on the first finished page and runs a job when the first request
 * reaches the server's host. All of them are built from the same server description, data, with
 * requests made by the shared request helper.
 */
package com.quatetia.nakamanime2.ui.video

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.HostAndUrlFilterClient
import app.webview.HostFilterClient
import app.webview.HostFilterWebClient
import app.webview.JsInjectingWebClient
import com.quatetia.nakamanime2.models.main.CompareHostOrUrlData
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import com.quatetia.nakamanime2.models.main.WebCode
import hosts.Server110Handler
import com.quatetia.nakamanime2.request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerClientsTest {
    private val data = ServerFunctionalityData(
        "Alfa", 1, compareHost = mutableListOf(CompareHostOrUrlData("video.host")),
        compareUrl = mutableListOf(CompareHostOrUrlData("https://cdn.net/ok/")), webCodeId = 101,
        webCode = MutableList(5) { WebCode("code$it;") })
    private val view = WebView(RuntimeEnvironment.getApplication())


    /** Null lets the request through; a response is the empty answer of a blocked one. */
    private fun WebViewClient.passes(url: String) = shouldInterceptRequest(view, request(url)) == null

    @Test
    fun hostFiltersLetTheServerThroughAndBlockTheRest() {
        // startsWith on the host
        val byHost = HostFilterClient(data)
        // video.host.io passes because its host starts with video.host; ads.video.host does not
        // start with it and is blocked.
        assertTrue(byHost.passes("https://video.host.io/page"))
        assertEquals(false, byHost.passes("https://ads.video.host/x"))
        // false lets navigation to the server's host go on; true cancels navigation to other
        // hosts.
        assertEquals(false, byHost.shouldOverrideUrlLoading(view, request("https://video.host/next")))
        assertTrue(byHost.shouldOverrideUrlLoading(view, request("https://other.com/")))
        // contains on the host
        assertTrue(HostFilterWebClient(data).passes("https://ads.video.host/x"))
        // host or URL prefix; navigation only by URL prefix
        val both = HostAndUrlFilterClient(data)
        // cdn.net is not a listed host, so it passes only under the /ok/ URL prefix and is blocked
        // under /no/.
        assertTrue(both.passes("https://cdn.net/ok/a.mp4"))
        assertEquals(false, both.passes("https://cdn.net/no/a.mp4"))
        // This client cancels even video.host navigation, because it judges navigation by URL
        // prefix alone.
        assertTrue(both.shouldOverrideUrlLoading(view, request("https://video.host/next")))
        // inject-only clients filter nothing
        assertNull(JsInjectingWebClient(data).shouldInterceptRequest(view, request("https://other.com/")))
    }

    @Test
    fun pageLoadCountingClientBlocksNavigationInjectsOnceAndGetsItsJob() {
        // The handler takes the page URL that its job later places between webCode[1] and
        // webCode[2].
        val client = Server110Handler("https://video.host/e/1").createWebViewClient(data)
        // Navigation to the server's own host is cancelled too.
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://video.host/next")))
        client.onPageFinished(view, "https://video.host/a")
        // The first finished page injects webCode[0].
        assertEquals("code0;", shadowOf(view).lastEvaluatedJavascript)
        client.onPageFinished(view, "https://video.host/b")
        // the first request to the server's host runs the job (posted on the shown page)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        client.shouldInterceptRequest(view, request("https://video.host/v.mp4"))
        // idle runs the job posted on the attached view before its script is read back.
        shadowOf(Looper.getMainLooper()).idle()
        // the handler's job: webCode[1] + url + webCode[2]; no second injection of webCode[0]
        assertEquals("code1;https://video.host/e/1code2;", shadowOf(view).lastEvaluatedJavascript)
    }
}
