package com.quatetia.nakamanime2.ui.video

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.history.LastVisited
import app.ui.shared.SharedViewModel
import com.quatetia.nakamanime2.DataServerRule
import com.quatetia.nakamanime2.MainActivity
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.database.AppDatabase
import com.quatetia.nakamanime2.models.episode.EpisodeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    private val episode = EpisodeData(current = "viento/1.json", name = "Episodio 1", next = "viento/2.json", servers = mutableListOf())

    @Before
    fun fresh() {
        AppDatabase.instance = null
    }

    /** Opens the player on [file] of the data server for [episode], with [record] stored first. */
    private fun open(file: String, record: LastVisited?): PlayerFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shared = ViewModelProvider(activity, SavedStateViewModelFactory(activity.application, activity))[SharedViewModel::class.java]
        shared.currentElement.value = episode
        shared.seriesName.value = "Viento"
        shared.animeKey.value = "viento"
        if (record != null) db { insertLastVisited(record) }
        activity.navController.navigate(R.id.playerFragment, bundleOf("path" to url(file), "name" to "Beta"))
        runUntil { fragment()?.player != null }
        return fragment()!!
    }

    /** Idles the main looper with the clock running (ExoPlayer's playback loop goes by it) until [done]. */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not reached" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun fragment() = activity.supportFragmentManager.primaryNavigationFragment
        ?.childFragmentManager?.primaryNavigationFragment as? PlayerFragment

    private fun url(file: String) = activity.getString(R.string.data_server_url) + file

    private fun <T> db(query: app.history.HistoryDao.() -> T): T {
        var result: T? = null
        thread { result = AppDatabase.getDatabase(activity.application).dao().query() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun latestDialogTexts() = views(ShadowDialog.getLatestDialog().window!!.decorView)
        .filterIsInstance<TextView>().map { it.text.toString() }

    private fun clickInLatestDialog(text: String) = views(ShadowDialog.getLatestDialog().window!!.decorView)
        .filterIsInstance<Button>().first { it.text == text }.performClick()

    @Test
    fun playsTheLinkResumesFromTheSavedTimeAndSavesItOnLeaving() {
        val fragment = open("video/viento-1.wav", LastVisited("viento", "Episodio 1", "Viento", 6500L, "viento/1.json"))
        val player = fragment.player!!
        assertEquals(url("video/viento-1.wav"), player.currentMediaItem!!.localConfiguration!!.uri.toString())

        runUntil { fragment.continueDialog?.isShowing == true }
        assertTrue(latestDialogTexts().containsAll(listOf("Deseas continuar?", "Te quedaste en: 00:06")))
        clickInLatestDialog("Aceptar")
        assertTrue(player.currentPosition >= 6500L)

        // leaving saves the time reached in the loaded episode
        runUntil { fragment.videoViewModel.episode.value != null && player.currentPosition > 6500L }
        activity.navController.popBackStack()
        runUntil { db { getLastVisited("viento") }.time > 6500L }
    }

    @Test
    fun aPlaybackErrorOpensTheServerListAndTheBackArrowAsksFirst() {
        val fragment = open("video/missing.wav", null)
        runUntil { fragment.serversDialog?.isShowing == true }
        activity.findViewById<View>(R.id.backArrow)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(latestDialogTexts().contains("¿Seguro que deseas salir?"))
        clickInLatestDialog("Aceptar")
        runUntil { activity.navController.currentDestination?.id != R.id.playerFragment }
    }
}
