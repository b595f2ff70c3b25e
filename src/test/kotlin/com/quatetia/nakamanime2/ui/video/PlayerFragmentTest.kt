/*
 * Plays episodes from the rule's data server through the app's own path: episode screen, server
 * row, options sheet, then "Ver". It then checks the video screens. A castable server must play
 * its media URL, offer to resume from a stored last-visited time, and save the time reached on
 * leaving. A web server must go to the web view screen. A playback error must open the server
 * list, and the back arrow must then ask for confirmation. Each test clears the database
 * singleton, builds a fresh activity, and runs DAO calls on a joined side thread.
 */
package com.quatetia.nakamanime2.ui.video

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.episode.coroutines.EpisodeFragmentArgs
import app.history.LastVisited
import app.ui.shared.SharedViewModel
import com.quatetia.nakamanime2.DataServerRule
import com.quatetia.nakamanime2.MainActivity
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.database.AppDatabase
import com.quatetia.nakamanime2.texts
import com.quatetia.nakamanime2.url
import com.quatetia.nakamanime2.waitUntil
import com.quatetia.nakamanime2.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PlayerFragmentTest {
    @get:Rule
    val server = DataServerRule()

    private lateinit var activity: MainActivity

    @Before
    fun fresh() {
        // Drops the instance kept by AppDatabase, so a test does not begin with the database an
        // earlier test's application opened.
        AppDatabase.instance = null
    }

    /** From the app's start, with [record] stored first: episode [number]'s screen, its server [name], "Ver". */
    private fun watch(number: Int, name: String, record: LastVisited? = null) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The record is stored before navigating, so it is already there when the player looks for
        // a saved time.
        if (record != null) db { insertLastVisited(record) }
        // The episode screen is opened only after the shared view model has a selected servers
        // path.
        waitUntil { ViewModelProvider(activity)[SharedViewModel::class.java].selectedServersPath.value != null }
        activity.navController.navigate(R.id.episodeFragment,
            EpisodeFragmentArgs("episodes/viento/$number.json", "viento", "Crónicas del Viento").toBundle())
        // rows() gives the episode list's attached rows, or none while the list is absent; row()
        // picks the one whose server name matches.
        val rows = { activity.findViewById<RecyclerView>(R.id.episodeList)?.let { l -> (0 until l.childCount).map(l::getChildAt) } ?: emptyList() }
        val row = { rows().firstOrNull { it.requireViewById<TextView>(R.id.serverName).text == name } }
        // Waits for both the header of the requested episode number and the server's row, so the
        // click lands on the loaded episode.
        waitUntil { activity.findViewById<TextView>(R.id.episodeName)?.text?.startsWith("Episodio $number:") == true && row() != null }
        row()!!.requireViewById<View>(R.id.serverCard).performClick()
        // The server card opens the options bottom sheet as a destination, and its dialog holds
        // the watch button.
        waitUntil { activity.navController.currentDestination?.id == R.id.optionsBottomSheet }
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.watchButton).performClick()
    }

    /** Idles the main looper with the clock running (ExoPlayer's playback loop goes by it) until [done]. */
    private fun runUntil(done: () -> Boolean) {
        // Each pass moves the looper clock 100 ms and sleeps 20 ms of real time so background
        // threads can progress. After 10 real seconds without done, check fails with "not
        // reached".
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not reached" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun fragment() = activity.supportFragmentManager.primaryNavigationFragment
        ?.childFragmentManager?.primaryNavigationFragment as? PlayerFragment

    private fun <T> db(query: app.history.HistoryDao.() -> T): T {
        var result: T? = null
        // Runs the query on a new thread and joins it, so Robolectric's main thread, which the
        // test runs on, never runs it; the cast returns whatever the query gave, null included.
        thread { result = AppDatabase.getDatabase(activity.application).dao().query() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun latestDialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * withText finds a view in the latest dialog by its text, and the !! fails the test when none
     * matches.
     */
    private fun clickInLatestDialog(text: String) = ShadowDialog.getLatestDialog().window!!.decorView.withText(text)!!.performClick()

    @Test
    fun aCastableServerPlaysItsLinkResumesFromTheSavedTimeAndSavesItOnLeaving() {
        // The stored time is 6500 ms.
        watch(1, "Beta", LastVisited("viento", "Episodio 1: El primer vuelo", "Crónicas del Viento", 6500L, "viento/1.json"))
        runUntil { fragment()?.player != null }
        val fragment = fragment()!!
        val player = fragment.player!!
        assertEquals(url("video/viento-1.wav"), player.currentMediaItem!!.localConfiguration!!.uri.toString())

        runUntil { fragment.continueDialog?.isShowing == true }
        // 6500 ms shows as 00:06, whole minutes and seconds.
        assertTrue(latestDialogTexts().containsAll(listOf("Deseas continuar?", "Te quedaste en: 00:06")))
        clickInLatestDialog("Aceptar")
        // Accepting must seek to at least the stored time.
        assertTrue(player.currentPosition >= 6500L)

        // leaving goes back to the episode (the video screen gave its place) and saves the time reached
        runUntil { fragment.playerViewModel.episode.value != null && player.currentPosition > 6500L }
        // Leaving must land on the episode screen. The time is saved after leaving, so the
        // database is polled until it passes 6500.
        activity.navController.popBackStack()
        assertEquals(R.id.episodeFragment, activity.navController.currentDestination!!.id)
        runUntil { db { getLastVisited("viento") }.time > 6500L }
    }

    @Test
    fun aWebServerStaysInTheWebViewPlayer() {
        watch(1, "Alfa")
        // Alfa's link is a web page, so the watch button must lead to the web view destination
        // instead of the player.
        waitUntil { activity.navController.currentDestination?.id == R.id.videoFragment }
    }

    @Test
    fun aPlaybackErrorOpensTheServerListAndTheBackArrowAsksFirst() {
        watch(2, "Beta") // its link is missing on the data server
        // The failing link must bring up the fragment's servers dialog.
        runUntil { fragment()?.serversDialog?.isShowing == true }
        activity.findViewById<View>(R.id.backArrow)!!.performClick()
        // idle lets the back arrow's confirmation dialog show before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(latestDialogTexts().contains("¿Seguro que deseas salir?"))
        clickInLatestDialog("Aceptar")
        // Accepting must leave to the episode screen.
        runUntil { activity.navController.currentDestination?.id == R.id.episodeFragment }
    }
}
