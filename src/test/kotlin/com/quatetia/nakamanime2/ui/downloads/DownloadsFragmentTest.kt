/*
 * Drives the downloads screen end to end. With the downloads code document set on the shared view
 * model, the test navigates with a link, a server name and an episode number. It then checks the
 * loaded page and its client, and which redirects the page may follow. Showing and then hiding the
 * page must restart the search from count 0. Handing over a file link must start a view intent and
 * save the episode number as a scroll row.
 */
package com.quatetia.nakamanime2.ui.downloads

import android.content.Intent
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.downloads.DownloadsFragmentArgs
import app.ui.shared.SharedViewModel
import app.web.DownloadWebViewClient
import com.quatetia.nakamanime2.DataServerRule
import com.quatetia.nakamanime2.MainActivity
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.database.AppDatabase
import com.quatetia.nakamanime2.url
import com.quatetia.nakamanime2.waitUntil
import common.DownloadProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadsFragmentTest {
    @get:Rule val server = DataServerRule()

    @Test
    fun opensThePageWithItsClientAndHandsOverTheLink() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Set before navigating, because the asserts below rely on Beta's code being found in this
        // document.
        ViewModelProvider(activity, SavedStateViewModelFactory(activity.application, activity))[SharedViewModel::class.java]
            .downloadsCodePath.value = "downloads/code.json"
        activity.navController.navigate(R.id.downloadsFragment,
            DownloadsFragmentArgs(url("video/beta/viento-2.mp4"), "Beta", 7).toBundle())
        val host = activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment) as NavHostFragment
        waitUntil { host.childFragmentManager.primaryNavigationFragment is DownloadsFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as DownloadsFragment
        val web = shadowOf(fragment.webView)
        waitUntil { web.lastLoadedUrl != null }
        // Beta's code is 101: its link loads as given, with the download client
        assertEquals(url("video/beta/viento-2.mp4"), web.lastLoadedUrl)
        assertTrue(web.webViewClient is DownloadWebViewClient)
        // the page's redirect loads on the server's hosts only
        fragment.redirectContent(url("downloads/next.html"))
        waitUntil { web.lastLoadedUrl == url("downloads/next.html") }
        fragment.redirectContent("http://localhost/elsewhere.html")
        // waitUntil { true } idles the main looper once; the unchanged last URL then shows that
        // the off-host redirect was not loaded.
        waitUntil { true }
        assertEquals(url("downloads/next.html"), web.lastLoadedUrl)
        // the page shown, then hidden again: the search that runs again counts from 0
        fragment.showWebView()
        fragment.hideWebView()
        waitUntil { fragment.downloadsViewModel.progress.value == DownloadProgress.TANJIRO }
        assertEquals(0, fragment.downloadsViewModel.loopCount.value)

        // A forever-observer keeps the scroll query live, so its size can be compared before and
        // after the hand-over.
        val scrolls = AppDatabase.getDatabase(activity.application).dao().observeScrolls().apply { observeForever {} }
        waitUntil { scrolls.value != null }
        val before = scrolls.value!!.size
        fragment.handleM_Download(url("downloads/file.mp4"))
        // The intent is read right after the call, with no wait, so it must be started
        // synchronously.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(url("downloads/file.mp4"), intent.dataString)
        waitUntil { scrolls.value!!.size == before + 1 }
        // The new row's scrolls value is 7, the episode number passed in the screen's arguments.
        assertEquals(7, scrolls.value!!.last().scrolls)
    }
}
