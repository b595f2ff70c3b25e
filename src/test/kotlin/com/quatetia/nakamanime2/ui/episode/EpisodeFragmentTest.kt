/*
 * Opens an episode screen directly once the catalogue has named the selectable servers, then
 * checks the flow against stub data. The server list is filtered and ordered by priority. Next and
 * previous work, previous through a confirmation dialog, and the last-visited record follows. The
 * fab's sheet shows the same servers. The options sheet and the downloads screen get the expected
 * arguments. A missing episode document shows the load error with both neighbour buttons hidden.
 */
package com.quatetia.nakamanime2.ui.episode

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.shared.SharedViewModel
import app.episode.coroutines.EpisodeAdapter
import app.episode.coroutines.EpisodeFragmentArgs
import app.ui.downloads.DownloadsFragmentArgs
import com.quatetia.nakamanime2.DataServerRule
import com.quatetia.nakamanime2.MainActivity
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.database.AppDatabase
import com.quatetia.nakamanime2.models.episode.Urls
import com.quatetia.nakamanime2.url
import com.quatetia.nakamanime2.waitUntil
import com.quatetia.nakamanime2.withText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EpisodeFragmentTest {
    @get:Rule val server = DataServerRule()

    /**
     * apply returns the activity after the navigate call, so each test gets it with the episode
     * already requested.
     */
    private fun open(path: String) = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
        // The episode is reached once the catalogue has named the selectable servers
        waitUntil { ViewModelProvider(this)[SharedViewModel::class.java].selectedServersPath.value != null }
        navController.navigate(R.id.episodeFragment, EpisodeFragmentArgs(path, "viento", "Crónicas del Viento").toBundle())
    }

    @Test
    fun episodeWithServersNeighboursHistoryAndOptions() {
        val activity = open("episodes/viento/2.json")
        // Read fresh on each call, and null while the view is absent, so it can be polled.
        val name = { activity.findViewById<TextView>(R.id.episodeName)?.text?.toString() }
        waitUntil { name() == "Episodio 2: Tormenta en el valle" }
        // The selectable list hides Gamma and puts Beta (priority 1) first
        val list = activity.requireViewById<RecyclerView>(R.id.episodeList)
        waitUntil { list.childCount == 2 }
        val names = { l: RecyclerView -> (0 until l.childCount).map { l.getChildAt(it).requireViewById<TextView>(R.id.serverName).text.toString() } }
        assertEquals(listOf("Beta", "Alfa"), names(list))

        activity.requireViewById<View>(R.id.nextButton).performClick()
        waitUntil { name() == "Episodio 3: El faro del norte" }
        // Once episode 3 shows, the next button is gone, so the stub series ends at episode 3.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.nextButton).visibility)
        val dao = AppDatabase.getDatabase(activity.application).dao()
        // The record under key viento must point at the episode now shown; the query runs on IO
        // inside each poll.
        waitUntil { runBlocking(Dispatchers.IO) { dao.getLastVisited("viento") }?.path == "viento/3.json" }

        activity.requireViewById<View>(R.id.previousButton).performClick()
        // Looks up the button labelled Sí in the latest dialog, because going back asks for
        // confirmation first.
        val yes = { ShadowDialog.getLatestDialog()?.window?.decorView?.withText("Sí") }
        waitUntil { yes() != null }
        yes()!!.performClick()
        waitUntil { name() == "Episodio 2: Tormenta en el valle" }

        // The fab's sheet lists the same servers; one opens its options with the server and its name
        waitUntil { (list.adapter as EpisodeAdapter).currentList.firstOrNull()?.url?.endsWith("viento-2.mp4") == true && list.childCount == 2 }
        activity.requireViewById<View>(R.id.fab).performClick()
        // The sheet is the latest dialog, and its list reuses the episodeList id.
        val sheetList = ShadowDialog.getLatestDialog().requireViewById<RecyclerView>(R.id.episodeList)
        waitUntil { sheetList.childCount == 2 }
        assertEquals(listOf("Beta", "Alfa"), names(sheetList))
        sheetList.getChildAt(0).requireViewById<View>(R.id.serverCard).performClick()
        waitUntil { activity.navController.currentDestination?.id == R.id.optionsBottomSheet }
        // The options sheet receives the server name under name and its Urls under url.
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals("Beta" to url("video/beta/viento-2.mp4"),
            args.getString("name") to (args.getParcelable<Urls>("url"))?.url)
        // Beta is downloadable: its options lead to the downloads screen with its link, name and episode number
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.downloadButton).performClick()
        waitUntil { activity.navController.currentDestination?.id == R.id.downloadsFragment }
        val download = DownloadsFragmentArgs.fromBundle(activity.navController.currentBackStackEntry!!.arguments!!)
        // The episode number 2 comes from the episode that was opened, and the link and name come
        // from the chosen server.
        assertEquals(DownloadsFragmentArgs(url("video/beta/viento-2.mp4"), "Beta", 2), download)
    }

    @Test
    fun missingEpisodeShowsTheLoadError() {
        val activity = open("episodes/viento/9.json")
        waitUntil { activity.window.decorView.withText("Error en la carga, prueba recargando...") != null }
        // Neither neighbour button shows when the episode fails to load.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.previousButton, R.id.nextButton).map { activity.requireViewById<View>(it).visibility })
    }
}
