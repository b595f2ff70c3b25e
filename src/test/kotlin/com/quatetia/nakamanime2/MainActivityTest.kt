/*
 * Checks that the app starts on the main list destination, with the bottom navigation shown and
 * its main item selected, while the data server runs.
 */
package com.quatetia.nakamanime2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val server = DataServerRule()

    @Test
    fun startsOnTheMainListWithTheBottomNavigation() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The asserts read currentDestination with !!, so the wait first makes sure it is
        // non-null.
        waitUntil { activity.navController.currentDestination != null }
        assertTrue(activity.binding.bottomNavigation.isShown)
        assertEquals(R.id.mainFragment, activity.navController.currentDestination!!.id)
        assertEquals(R.id.mainFragment, activity.binding.bottomNavigation.selectedItemId)
    }
}
