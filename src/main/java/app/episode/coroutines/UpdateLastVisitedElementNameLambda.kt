package app.episode.coroutines

import com.quatetia.nakamanime2.ui.episode.EpisodeViewModel
import app.history.LastVisited
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateLastVisitedElementNameLambda(
    private val episodeData: LastVisited,
    private val newName: String,
    private val newElement: String,
    private val viewModel: EpisodeViewModel
) {
    suspend operator fun invoke() {
        // Skipped when the name is unchanged or the new name is empty.
        if (episodeData.name != newName && newName.isNotEmpty()) {
            episodeData.name = newName
            episodeData.path = newElement
            // Starts the time again from zero because the record now points at a new element.
            episodeData.time = 0
            // The DAO call runs on the IO dispatcher, off the caller's thread.
            withContext(Dispatchers.IO) {
                UpdateEpisodeLambda(episodeData, viewModel).invoke()
            }
        }
    }
}
