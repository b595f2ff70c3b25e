/*
 * Walks the web view video screen for one episode. The shared view model is filled with an
 * episode, its two servers, the chosen server and the title key. The test then checks that the
 * server's page loads with the client its code picks, and how the page bridge handles a redirect,
 * a host it rejects, and an error. It also checks that the watched time is saved and that a server
 * chosen from the error dialog reloads the screen.
 */
package com.quatetia.nakamanime2.ui.video

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ui.shared.SharedViewModel
import app.webview.HostAndUrlFilterClient
import app.webview.HostFilterClient
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.nakamanime2.DataServerRule
import com.quatetia.nakamanime2.MainActivity
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.database.AppDatabase
import com.quatetia.nakamanime2.models.episode.EpisodeData
import com.quatetia.nakamanime2.models.episode.Urls
import com.quatetia.nakamanime2.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.quatetia.nakamanime2.url
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VideoFragmentTest {
    @get:Rule val server = DataServerRule()

    @Test
    fun serverPageWithItsClientBridgeAndSavedTime() {
        // Clears the kept database instance, so the DAO read below uses this test's database.
        AppDatabase.instance = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Created with the activity as owner, so the fragment can find these values when it reads
        // the activity-scoped view model.
        val shared = ViewModelProvider(activity, SavedStateViewModelFactory(activity.application, activity))[SharedViewModel::class.java]
        // The catalogue names the servers code document
        waitUntil { shared.serversCodePath.value != null }
        // Both URLs point at the rule's server: Alfa at an HTML page, Beta at an mp4 file.
        val alfa = Urls("Alfa", url("video/alfa/viento-1.html"))
        val beta = Urls("Beta", url("video/beta/viento-1.mp4"))
        shared.currentElement.value = EpisodeData(current = "viento/1.json", name = "Episodio 1", servers = mutableListOf(alfa, beta))
        shared.url.value = alfa
        shared.animeKey.value = "viento"
        // The video destination receives the chosen server as urlData and its name.
        activity.navController.navigate(R.id.videoFragment, bundleOf("urlData" to alfa, "name" to "Alfa"))
        val fragment = { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as VideoFragment }
        val webView = { fragment().webView!! }
        // Alfa's code is 101: its page loads with the host filtering client
        waitUntil { shadowOf(webView()).lastLoadedUrl == alfa.url }
        assertTrue(webView().webViewClient is HostFilterClient)

        // The page's bridge: a redirect loads its URL, an error hides the page
        fragment().redirectContent(url("video/alfa/other.html"))
        waitUntil { shadowOf(webView()).lastLoadedUrl == url("video/alfa/other.html") }
        // a page on a host that the server does not list is not loaded
        fragment().redirectContent("http://localhost/elsewhere.html")
        waitUntil { true }
        // localhost is not in Alfa's host list, so the last loaded URL must still be other.html.
        assertEquals(url("video/alfa/other.html"), shadowOf(webView()).lastLoadedUrl)
        fragment().showErrorState()
        // showErrorState must hide the web view.
        waitUntil { webView().visibility == View.GONE }

        // The watched time goes into the title's last visited record
        fragment().doSaveTimeFunction(42)
        val dao = AppDatabase.getDatabase(activity.application).dao()
        // doSaveTimeFunction takes seconds: 42 must be stored as 42_000 ms in the record for
        // "viento". runBlocking on Dispatchers.IO keeps the DAO call off the test thread.
        waitUntil { runBlocking(Dispatchers.IO) { dao.getLastVisited("viento") }?.time == 42_000L }

        // A page error opens the servers dialog; another server reopens the screen on it (Beta: code 105)
        fragment().handleError()
        // The dialog must list two rows, one for each server of the current element.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.episodeList)?.childCount == 2 }
        // Row 0 is expected to load Beta, whose code 105 selects the host-and-URL client.
        ShadowDialog.getLatestDialog().requireViewById<RecyclerView>(R.id.episodeList).getChildAt(0).requireViewById<View>(R.id.serverCard).performClick()
        waitUntil { shadowOf(webView()).lastLoadedUrl == beta.url }
        assertTrue(webView().webViewClient is HostAndUrlFilterClient)
    }
}
