/*
 * Inflates the reload menu for the downloads fragment, gives the refresh item to the fragment, and
 * reloads the fragment's content when that item is selected.
 */
package app.ui.downloads

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.ui.downloads.DownloadsFragment

class DownloadsMenuProvider(private val fragment: DownloadsFragment): MenuProvider {

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // Returning true marks the click as handled; other items return false so another
            // provider can handle them.
            R.id.refreshIcon_Download -> {
                fragment.loadInitialContent()
                true
            }
            else -> false
        }
    }

    override fun onPrepareMenu(menu: Menu) {

    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.reload_menu, menu)
        // findItem returns null when the menu has no such id, and the safe call below then skips
        // the visibility update.
        val item = menu.findItem(R.id.refreshIcon_Download)
        // The item is handed to the fragment and starts hidden unless menuVisible is true,
        // including when it is null.
        fragment.menuItem = item
        item?.isVisible = fragment.downloadsViewModel.menuVisible.value ?: false
    }

    override fun onMenuClosed(menu: Menu) {}
}
