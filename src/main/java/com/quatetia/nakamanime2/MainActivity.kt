/*
 * Sets up the single activity. It binds activity_main, takes the NavController from the nav host
 * fragment and wires the bottom navigation to it by hand, treating menu item ids as destination
 * ids. Each destination change checks the matching menu item. The shared view model's ready flag
 * hides or shows the bottom bar.
 */
package com.quatetia.nakamanime2

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import adapters.AdapterState
import app.binding.MainBinding
import app.ui.shared.SharedViewModel

/** The launcher activity: the navigation host, the bottom navigation and the ad banner of activity_main. */
class MainActivity : AppCompatActivity() {
    lateinit var binding: MainBinding
    lateinit var navController: NavController
    private val sharedViewModel: SharedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        navController = (supportFragmentManager.findFragmentById(R.id.myNavHostFragment) as NavHostFragment).navController
        // navigation-ui is not served: the bottom bar is wired by hand (menu item ids = destination ids)
        // a tab comes back as a single copy above the main list, which is popped back to (keeping its loaded list)
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val start = navController.graph.startDestinationId
            // Choosing the start tab pops back to the existing start destination instead of
            // creating a new one.
            if (item.itemId == start) navController.popBackStack(start, false)
            else if (navController.currentDestination?.id != item.itemId)
                // popUpTo(start) clears everything above the start destination, so switching tabs
                // never stacks tab screens. launchSingleTop keeps a second copy from being made.
                navController.navigate(item.itemId, null, navOptions { popUpTo(start) {}; launchSingleTop = true })
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
        // the app name, until the screen sets its own title
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.bottomNavigation.menu.findItem(destination.id)?.isChecked = true
            title = getString(R.string.app_name)
        }
        // the players hide the bottom navigation (ready = false) and the episode screens show it again
        sharedViewModel.ready.observe(this) { ready ->
            binding.setViewModel(if (ready == false) AdapterState.GONE else AdapterState.VISIBLE)
        }
    }
}
