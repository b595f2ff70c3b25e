/*
 * Checks the download pieces without a screen. The redirect and watch-URL providers rewrite a page
 * URL and pick their client. The clients allow or block requests and navigations by the data's
 * host and URL lists. Clients with a short or empty third list cancel loads without throwing. The
 * downloads view model ends in failed, not-found or no-content for, in turn, a missing document,
 * an unknown server name and an empty path.
 */
package com.quatetia.nakamanime2.ui.downloads

import android.os.Looper
import android.webkit.WebView
import app.web.CompareUrlWebViewClient
import app.web.DownloadWebViewClient
import app.web.PageWebViewClient
import app.web.RedirectWebClientFactory
import app.web.WatchUrlProvider
import com.quatetia.nakamanime2.DataServerRule
import com.quatetia.nakamanime2.database.AppDatabase
import com.quatetia.nakamanime2.models.main.CompareHostOrUrlData
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData
import com.quatetia.nakamanime2.waitUntil
import com.quatetia.nakamanime2.request
import common.DownloadProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadRulesTest {
    @get:Rule val server = DataServerRule()

    /**
     * Server Beta with code 101; the first list holds files.localhost and the second
     * localhost/get/, which the checks below treat as allowed, and the third holds three entries
     * that the missing-scripts test shortens.
     */
    private val data = DownloadFunctionalityData(
        "Beta", 101, listOf(CompareHostOrUrlData("files.localhost")), listOf(CompareHostOrUrlData("localhost/get/")),
        listOf(CompareHostOrUrlData("a"), CompareHostOrUrlData("b"), CompareHostOrUrlData("c"))
    )

    @Test
    fun actionsRewriteThePageAndPickTheirClient() {
        // The redirect provider turns /e/12 into /d/12, and the watch provider turns /embed/7 into
        // /watch/7.
        val redirect = RedirectWebClientFactory("http://localhost/e/12")
        assertEquals("http://localhost/d/12", redirect.watchUrl)
        assertTrue(redirect.createWebViewClient(data) is CompareUrlWebViewClient)
        val watch = WatchUrlProvider("http://localhost/embed/7")
        assertEquals("http://localhost/watch/7", watch.watchUrl)
        assertTrue(watch.createWebViewClient(data) is PageWebViewClient)
    }

    @Test
    fun clientsLetListedHostsThroughAndBlockOthers() {
        val view = WebView(RuntimeEnvironment.getApplication())
        val download = DownloadWebViewClient(data)
        assertNull(download.shouldInterceptRequest(view, request("http://files.localhost/f.mp4")))
        // A blocked request gets a response with an empty body rather than null, since null would
        // let the WebView load it.
        assertEquals(0, download.shouldInterceptRequest(view, request("http://ads.localhost/x.js"))!!.data.available())
        // the download client never lets the page navigate; the redirect client lets listed URLs load
        assertTrue(download.shouldOverrideUrlLoading(view, request("http://localhost/get/1")))
        val compare = CompareUrlWebViewClient(data)
        // false lets the WebView load the URL itself; true means the client took it, so the page
        // does not navigate.
        assertEquals(false, compare.shouldOverrideUrlLoading(view, request("http://localhost/get/1")))
        assertTrue(compare.shouldOverrideUrlLoading(view, request("http://other.test/get")))
        val page = PageWebViewClient(data)
        // Here null lets the listed URL load, and a non-null response stands in for the unlisted
        // one.
        assertNull(page.shouldInterceptRequest(view, request("http://localhost/get/2")))
        assertNotNull(page.shouldInterceptRequest(view, request("http://other.test/x")))
    }

    @Test
    fun missingScriptsCancelTheLoadWithoutACrash() {
        val view = WebView(RuntimeEnvironment.getApplication())
        // One entry instead of three, and for the page client none at all.
        val short = data.copy(mainFunctionality = listOf(CompareHostOrUrlData("a")))
        val page = PageWebViewClient(short.copy(mainFunctionality = emptyList()))
        assertTrue(page.shouldOverrideUrlLoading(view, request("http://files.localhost/page")))
        @Suppress("DEPRECATION") assertTrue(page.shouldOverrideUrlLoading(view, "http://files.localhost/page"))
        val download = DownloadWebViewClient(short)
        download.onPageFinished(view, "http://files.localhost/page")
        assertTrue(download.shouldOverrideUrlLoading(view, request("http://localhost/get/1")))
        // Runs anything these calls posted to the main looper, so a failure scheduled there would
        // fail the test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadEndsInFailedNotFoundOrNoContent() {
        val app = RuntimeEnvironment.getApplication()
        val dao = AppDatabase.getDatabase(app).dao()
        val missing = DownloadsViewModel(app, dao, "downloads/missing.json", "Beta")
        val unknown = DownloadsViewModel(app, dao, "downloads/code.json", "Nadie")
        val empty = DownloadsViewModel(app, dao, "", "Beta")
        waitUntil { missing.progress.value == DownloadProgress.FAILED && unknown.progress.value == DownloadProgress.NOT_FOUND }
        // The empty path is read only after the other two have settled, and by then it must be
        // NO_CONTENT.
        assertEquals(DownloadProgress.NO_CONTENT, empty.progress.value)
        assertNull(unknown.downloadData.value)
    }
}
