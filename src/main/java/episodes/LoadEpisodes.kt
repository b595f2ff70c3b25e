/*
 * The lookup runs on Dispatchers.IO; lastVisited is then set and updateLastVisited called back on
 * the caller's dispatcher.
 */
package episodes

import app.history.LastVisited
import com.quatetia.nakamanime2.ui.episode.EpisodeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the last visited record of the title [animeKey] (a new one if it has none yet) and records
 * the shown episode in it.
 */
suspend fun loadEpisodes(viewModel: EpisodeViewModel, animeKey: String) {
    // Without a historyDao the function returns at once and lastVisited keeps its old value.
    val dao = viewModel.historyDao ?: return
    val stored: LastVisited? = withContext(Dispatchers.IO) { dao.getLastVisited(animeKey) }
    viewModel.lastVisited = stored ?: LastVisited(key = animeKey)
    viewModel.updateLastVisited()
}
