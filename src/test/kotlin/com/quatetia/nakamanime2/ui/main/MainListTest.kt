/*
 * Drives the catalogue screen of MainActivity under Robolectric against the rule's data server. It
 * covers listing and filtering titles, opening a detail, bottom-tab navigation, and the screens
 * that failed loads and served status documents bring up. The helpers look up the fragment through
 * the nav host's primary navigation fragment on every read, so they always reach the screen
 * currently shown rather than one captured earlier.
 */
package com.quatetia.nakamanime2.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quatetia.nakamanime2.DataServerRule
import com.quatetia.nakamanime2.MainActivity
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.main.AnimeData
import com.quatetia.nakamanime2.texts
import com.quatetia.nakamanime2.waitUntil
import dialogs.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainListTest {
    @get:Rule val server = DataServerRule()

    // Built once the rule serves the data
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment)!!
    private val fragment get() = navHost.childFragmentManager.primaryNavigationFragment as MainFragment
    /**
     * Asks the fragment's own ViewModelStore, so the loadData calls below act on the view model
     * the screen observes.
     */
    private val viewModel get() = ViewModelProvider(fragment)[MainViewModel::class.java]

    /**
     * The catalogue is the first RecyclerView among mainContent's direct children; first throws
     * when there is none, which fails the test.
     */
    private val list get() = fragment.requireView().findViewById<ViewGroup>(R.id.mainContent)!!
        .let { c -> (0 until c.childCount).map { c.getChildAt(it) }.first { it is RecyclerView } as RecyclerView }

    /**
     * Reads only the rows attached to the RecyclerView, not the whole adapter, so the test counts
     * what is laid out on screen.
     */
    private fun titles() = (0 until list.childCount).map { texts(list.getChildAt(it)).first() }

    @Test
    fun catalogueShowsFiltersAndOpensTheDetail() {
        // Three attached rows mark that the served catalogue has loaded.
        waitUntil { titles().size == 3 }
        assertEquals(listOf("Crónicas del Viento", "Los Guardianes de la Luna Carmesí y el Reino Olvidado",
            "Kaito y el Dragón"), titles())
        // The load is expected to leave a map.dat file in the app's files directory.
        assertTrue(File(activity.filesDir, "map.dat").exists())

        // searchMenuItem stays null until the menu is built, so the test waits before expanding
        // it.
        waitUntil { fragment.searchMenuItem != null }
        fragment.searchMenuItem!!.expandActionView()
        (fragment.searchMenuItem!!.actionView as SearchView).setQuery("drag", false)
        // "drag" must keep only "Kaito y el Dragón", whose name has "Drag" with a capital D, so
        // the filter is expected to ignore case.
        waitUntil { titles() == listOf("Kaito y el Dragón") }

        // The only row left after filtering is clicked.
        list.getChildAt(0).performClick()
        waitUntil { activity.navController.currentDestination?.id == R.id.animeFragment }
        // The detail destination receives the chosen AnimeData under the key "anime".
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals("Kaito y el Dragón", args.getParcelable<AnimeData>("anime")!!.name)
        // a joining word inside the name is kept: only one at its end is dropped
        assertEquals("Kaito y el Dragón ", args.getParcelable<AnimeData>("anime")!!.getShorterName())
    }

    /**
     * Selects favourites and then config, then main again. Repeated tab taps must not stack copies
     * of screens on the back stack.
     */
    @Test
    fun tabTapsBringEachScreenBackAsOneCopy() {
        waitUntil { titles().size == 3 }
        val tabs = activity.binding.bottomNavigation
        tabs.selectedItemId = R.id.favouritesFragment
        tabs.selectedItemId = R.id.configFragment
        // idle runs the pending navigation, so the back stack can be read at once.
        shadowOf(Looper.getMainLooper()).idle()
        // After favourites then config, the entry below config is main, so favourites was not kept
        // between them.
        assertEquals(R.id.mainFragment, activity.navController.previousBackStackEntry!!.destination.id)
        assertEquals(activity.getString(R.string.app_name), activity.title)
        tabs.selectedItemId = R.id.mainFragment
        waitUntil { activity.navController.currentDestination?.id == R.id.mainFragment && titles().size == 3 }
        // Back on main, nothing lies below it: main is the only entry left.
        assertEquals(null, activity.navController.previousBackStackEntry)
    }

    @Test
    fun failedLoadAndServedVersionDialogs() {
        waitUntil { titles().size == 3 }
        // missing.json is expected to fail, which puts the pull-to-reload hint on screen.
        viewModel.loadData("main/missing.json")
        waitUntil { "Error en la carga, desliza para recargar..." in texts(activity.window.decorView) }

        // maintenance.json is a status document that must open a MessageDialog and hide the bottom
        // navigation.
        viewModel.loadData("main/maintenance.json")
        waitUntil { (ShadowDialog.getLatestDialog() as? MessageDialog)?.isShowing == true }
        var dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertTrue(texts(dialog.binding.root).containsAll(listOf("Bajo Mantenimiento", "Vuelve luego")))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavigationView)!!.visibility)
        // a pull once maintenance has ended: the served version closes the dialog and shows the navigation
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(fragment.requireView()) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The reload above calls the listener held in SwipeRefreshLayout's private mListener
        // field, read by reflection from the fragment's root view, as a pull would. The wait then
        // needs the dialog closed and the navigation shown again.
        waitUntil { !dialog.isShowing && activity.findViewById<View>(R.id.bottomNavigationView)!!.visibility == View.VISIBLE }
        // The reload opens no new dialog: the latest is still the maintenance one, and the
        // activity keeps running.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        assertFalse(activity.isFinishing)

        viewModel.loadData("main/unavailable.json")
        // The unavailable dialog is detected by the latest dialog no longer being the maintenance
        // one.
        waitUntil { ShadowDialog.getLatestDialog() != dialog }
        dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertTrue(texts(dialog.binding.root).containsAll(listOf("No Disponible", "Actualiza la app")))
        // the message goes in the text view and the label on the button
        assertEquals("Actualiza la app" to activity.getString(R.string.ok_button),
            dialog.binding.subtitleView.text.toString() to dialog.binding.primaryButton.text.toString())
        // Unlike maintenance, this dialog's button finishes the activity.
        dialog.binding.primaryButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
