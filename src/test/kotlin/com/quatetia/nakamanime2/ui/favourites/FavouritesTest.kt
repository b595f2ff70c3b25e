/*
 * Checks the favourites flow end to end under Robolectric. Two titles are marked from their detail
 * screens, and the favourites tab must then list both, with the first row's description. The list
 * must still hold both after the activity is recreated. A row must open its title's detail, and
 * unmarking the title there must drop it from the list. Every step polls the screen or view model
 * state with waitUntil instead of asserting at once.
 */
package com.quatetia.nakamanime2.ui.favourites

import com.airbnb.lottie.LottieAnimationView
import com.quatetia.nakamanime2.DataServerRule
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.main.AnimeData
import com.quatetia.nakamanime2.ui.anime.AnimeFragment
import com.quatetia.nakamanime2.ui.anime.AppScreen
import com.quatetia.nakamanime2.waitUntil
import common.ToggleState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp") // every row of the lists laid out
class FavouritesTest {
    @get:Rule val server = DataServerRule()

    /**
     * Clicks the Lottie toggle, the second child of the detail's state group, and then waits for
     * the view model to report expected. Callers must pass the state that one click leads to from
     * the current one, or the second wait never ends.
     */
    private fun AppScreen.toggleFavourite(expected: ToggleState) {
        val detail = fragment as AnimeFragment
        val toggle = detail.requireView().findViewById<android.view.ViewGroup>(R.id.state)!!.getChildAt(1) as LottieAnimationView
        // The click is made only once the view model holds a state and the animation has its
        // composition.
        waitUntil { detail.viewModel.state.value != null && toggle.composition != null } // its placeholder art is loaded
        toggle.performClick()
        waitUntil { detail.viewModel.state.value == expected }
    }

    /**
     * Takes the first text of each attached row as the title's name.
     */
    private fun AppScreen.favouriteNames() = rows().map { texts(it).first() }

    @Test
    fun markedTitlesAreListedKeptAndOpenTheirDetail() = with(AppScreen()) {
        openDetail(0, 3)
        toggleFavourite(ToggleState.CHECKED)
        nav.popBackStack()
        openDetail(1, 2)
        toggleFavourite(ToggleState.CHECKED)

        // The expected names are in the order the titles were marked, which is also their
        // alphabetical order.
        activity.binding.bottomNavigation.selectedItemId = R.id.favouritesFragment
        val both = listOf("Crónicas del Viento", "Los Guardianes de la Luna Carmesí y el Reino Olvidado")
        waitUntil { nav.currentDestination?.id == R.id.favouritesFragment && favouriteNames() == both }
        assertTrue("Una joven piloto recorre los cielos en busca de su hermano." in texts(rows()[0]))

        // recreate rebuilds the activity, so the list must be read back again and still hold both
        // marks.
        controller.recreate()
        waitUntil { nav.currentDestination?.id == R.id.favouritesFragment && favouriteNames() == both }
        tap(rows()[0])
        await(R.id.animeFragment, 3)
        assertEquals("Crónicas del Viento", nav.currentBackStackEntry!!.arguments!!.getParcelable<AnimeData>("anime")!!.name)
        // the stored state is shown; unmarking removes the title from the list
        toggleFavourite(ToggleState.UNCHECKED)
        nav.popBackStack()
        // drop(1) leaves only the second title, the one that was not unmarked.
        waitUntil { favouriteNames() == both.drop(1) }
    }
}
