/*
 * Writes one last-visited record through the view model's history DAO. The caller chooses the
 * thread; UpdateLastVisitedElement runs it on the IO dispatcher.
 */
package app.episode.coroutines

import com.quatetia.nakamanime2.ui.episode.EpisodeViewModel
import app.history.LastVisited

internal class SaveLastVisited(
    private val lastVisited: LastVisited,
    private val viewModel: EpisodeViewModel
) {
    /**
     * Stores the updated record through historyDao; if historyDao is null, nothing happens.
     */
    suspend operator fun invoke() {
        viewModel.historyDao?.insertLastVisited(lastVisited)
    }
}
