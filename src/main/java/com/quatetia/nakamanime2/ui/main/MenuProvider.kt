/*
 * Adds the search menu to the main fragment and sends every SearchView query, typed or submitted,
 * to MainViewModel.search, which filters the displayed list again.
 */
package com.quatetia.nakamanime2.ui.main

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.quatetia.nakamanime2.R

/** The search item of the main list: each change of the query filters the list. */
class MenuProvider(private val fragment: MainFragment) : androidx.core.view.MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.search_menu, menu)
        val item = menu.findItem(R.id.searchItem)
        // The fragment-scoped view model the fragment itself uses
        val viewModel = ViewModelProvider(fragment)[MainViewModel::class.java]
        // Hands the item to the fragment; the item starts visible unless showNavigation is already
        // false, as it is after cancelLoading.
        fragment.searchMenuItem = item
        item.isVisible = viewModel.showNavigation.value ?: true
        (item.actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.search(query)
                // Returning true marks the submit as handled, so SearchView does not run its
                // default action.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.search(newText)
                return true
            }
        })
    }

    /**
     * No item selection is consumed here.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = false
}
