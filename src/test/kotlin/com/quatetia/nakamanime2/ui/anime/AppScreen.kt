/*
 * Drives the app from launch for UI tests. It reads the nav host's current fragment and finds the
 * first RecyclerView under that fragment's view by a depth-first search. It then lists that
 * RecyclerView's attached rows and the fragment's texts. openDetail chains two waits and a tap to
 * go from the main list to a title's detail.
 */
package com.quatetia.nakamanime2.ui.anime

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.nakamanime2.MainActivity
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.waitUntil
import org.robolectric.Robolectric

/** The app from its start (the data server must be served): the shown screen, its list rows and texts. */
class AppScreen {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()
    val nav get() = activity.navController
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment)!!
    val fragment: Fragment? get() = host.childFragmentManager.primaryNavigationFragment

    fun list() = fragment?.view?.let(::recycler)

    /**
     * Only rows the RecyclerView has laid out are its children, so the count depends on the screen
     * height.
     */
    fun rows(): List<View> = list()?.let { r -> (0 until r.childCount).map(r::getChildAt) } ?: emptyList()

    fun texts(view: View? = fragment?.view): List<String> = view?.let { com.quatetia.nakamanime2.texts(it) } ?: emptyList()

    /** Taps a row's card (the main list's card is the row itself). */
    fun tap(row: View) = (if (row is LinearLayoutCompat) row.getChildAt(0) else row).performClick()

    fun await(destination: Int, rowCount: Int) = waitUntil { nav.currentDestination?.id == destination && rows().size == rowCount }

    /** From the main list, the detail of its [index]th title. */
    fun openDetail(index: Int, innerRows: Int) {
        // Waits for the main list with its three stub rows before tapping.
        await(R.id.mainFragment, 3)
        tap(rows()[index])
        await(R.id.animeFragment, innerRows)
    }

    /**
     * Returns the view itself when it is a RecyclerView, otherwise the first one found among its
     * children in order, or null.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }
}
