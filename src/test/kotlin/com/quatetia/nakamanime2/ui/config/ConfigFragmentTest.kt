/*
 * Opens the settings screen through the bottom navigation and checks its buttons and the testing
 * flag. It also checks that four layouts inflate into their data-binding classes. The shared view
 * model's testing flag is set before the settings item is selected. The button test follows a
 * fixed sequence: the version text appears, the root button fills the community title, the clear
 * button empties it and resets the command to its default, and save shows the loading dialog.
 */
package com.quatetia.nakamanime2.ui.config

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.binding.*
import app.ui.shared.SharedViewModel
import com.quatetia.nakamanime2.DataServerRule
import com.quatetia.nakamanime2.MainActivity
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.texts
import com.quatetia.nakamanime2.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigFragmentTest {
    @get:Rule
    val server = DataServerRule()

    /** Opens the settings from the bottom navigation, with the testing flag as given. */
    private fun openSettings(testing: Boolean): ConfigFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.navController.currentDestination != null }
        // With the activity as owner, the provider returns the instance already stored under
        // SharedViewModel's class, if there is one, so the value set here is the one the screens
        // see.
        ViewModelProvider(activity, SavedStateViewModelFactory(activity.application, activity))[SharedViewModel::class.java]
            .isBeingTested.value = testing
        activity.binding.bottomNavigation.selectedItemId = R.id.configFragment
        val host = activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment) as NavHostFragment
        // Runs the pending fragment transaction now, so the settings fragment exists before its
        // destination and instance are read.
        host.childFragmentManager.executePendingTransactions()
        assertEquals(R.id.configFragment, activity.navController.currentDestination!!.id)
        return host.childFragmentManager.primaryNavigationFragment as ConfigFragment
    }

    @Test
    fun settingsButtonsDoWhatTheirListenersSay() {
        val fragment = openSettings(testing = false)
        val binding = fragment.binding!!
        assertSame(fragment.view, binding.root)
        // With the testing flag off, the root button is visible; the next test checks the opposite
        // case.
        assertEquals(View.VISIBLE, binding.rootButton.visibility)
        waitUntil { "Versión: 2.2.2" in texts(binding.root) }
        binding.rootButton.performClick()
        waitUntil { binding.communityTitle.text.toString() == "Comunidad" }
        binding.clearButton.performClick()
        waitUntil { binding.communityTitle.text.isEmpty() }
        assertEquals(ConfigFragment.DEFAULT_STATE, binding.command)
        binding.saveButton.performClick()
        assertTrue(fragment.loadingDialog!!.isShowing)
    }

    @Test
    fun rootButtonIsHiddenInTestingMode() {
        assertEquals(View.GONE, openSettings(testing = true).binding!!.rootButton.visibility)
    }

    @Test
    fun messageLayoutsInflateIntoTheirBindings() {
        // Inflates through a themed context so that theme attributes used by the layouts resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NakamAnime))
        // The check compares exact classes, so a binding that is only a subclass of the listed
        // type fails.
        mapOf(
            R.layout.activity_message to ActivityMessageBindingImpl::class.java,
            R.layout.start_message to StartMessageBinding::class.java,
            R.layout.persistent_bottomsheet to PersistentBottomsheetBinding::class.java,
            R.layout.fragment_login to FragmentLoginBinding::class.java,
        ).forEach { (layout, type) ->
            assertEquals(type, DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false).javaClass)
        }
    }
}
