/*
 * Walks the title screens from the main list against the stub data. A title's detail shows its
 * status, synopsis and three sections. A season, a series entry and a movie each reach the episode
 * screen with the expected path, key and name arguments. A missing document in a season list shows
 * the error state and hides the list.
 */
package com.quatetia.nakamanime2.ui.anime

import android.view.View
import com.quatetia.nakamanime2.DataServerRule
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.AnimeInnerData
import com.quatetia.nakamanime2.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp") // every row of the lists laid out
class DetailTest {
    @get:Rule val server = DataServerRule()

    /**
     * Reads the episode screen's arguments from the current back-stack entry, in the order path,
     * anime key, series name.
     */
    private fun AppScreen.episodeArgs() = nav.currentBackStackEntry!!.arguments!!.let {
        listOf(it.getString("path"), it.getString("animeKey"), it.getString("seriesName"))
    }

    @Test
    fun titleShowsItsDetailAndASeasonOpensItsEpisode() = with(AppScreen()) {
        openDetail(0, 3)
        assertEquals("Crónicas del Viento", activity.title)
        assertTrue(texts().containsAll(listOf("En emisión", "Una joven piloto recorre los cielos en busca de su hermano.",
            "Temporada 1", "Crónicas del hangar", "Películas")))

        tap(rows()[0])
        await(R.id.seasonFragment, 3)
        assertTrue(texts().containsAll(listOf("1", "El primer vuelo", "3", "El faro del norte")))
        tap(rows()[0])
        waitUntil { nav.currentDestination?.id == R.id.episodeFragment }
        assertEquals(listOf("episodes/viento/1.json", "viento", "Temporada 1"), episodeArgs())
    }

    @Test
    fun seriesAndMoviesOpenTheirEpisodes() = with(AppScreen()) {
        openDetail(0, 3)
        tap(rows()[1])
        await(R.id.serieFragment, 1)
        tap(rows()[0])
        waitUntil { nav.currentDestination?.id == R.id.episodeFragment }
        assertEquals(listOf("episodes/viento/2.json", "viento", "Crónicas del hangar"), episodeArgs())

        // Pops back to the detail but keeps it on the stack, so the next tap works on its three
        // rows again.
        nav.popBackStack(R.id.animeFragment, false)
        await(R.id.animeFragment, 3)
        tap(rows()[2])
        await(R.id.moviesFragment, 2)
        assertTrue(texts().contains("Los Guardianes: El eclipse"))
        tap(rows()[1])
        waitUntil { nav.currentDestination?.id == R.id.episodeFragment }
        assertEquals(listOf("episodes/guardianes/1.json", "guardianes", "Los Guardianes: El eclipse"), episodeArgs())
    }

    @Test
    fun missingDocumentShowsTheErrorState() = with(AppScreen()) {
        // The third title's detail has one row; from there the test navigates to a season list
        // itself, with a document the data server does not hold.
        openDetail(2, 1)
        nav.navigate(R.id.action_animeFragment_to_seasonFragment,
            InnerListArgs("Nada", AnimeInnerData("Nada", "", "anime/missing.json")).toBundle())
        waitUntil { "Error en la carga, desliza para recargar..." in texts(activity.window.decorView) }
        assertEquals(View.GONE, list()!!.visibility)
    }
}
