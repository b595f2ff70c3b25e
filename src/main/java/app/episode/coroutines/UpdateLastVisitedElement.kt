/*
 * Moves a last-visited record to another element and saves it through SaveLastVisited. The record
 * is changed in place before the save, so the caller's object already holds the new name, path and
 * zero time while the write is running. For example, a record named Episode 3 given Episode 4 is
 * updated and saved. Given Episode 3 again, or an empty name, neither the object nor the table
 * changes.
 */
package app.episode.coroutines

import com.quatetia.nakamanime2.ui.episode.EpisodeViewModel
import app.history.LastVisited
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateLastVisitedElement(
    private val lastVisited: LastVisited,
    private val newName: String,
    private val newPath: String,
    private val viewModel: EpisodeViewModel
) {
    suspend operator fun invoke() {
        // Skipped when the name is unchanged or the new name is empty.
        if (lastVisited.name != newName && newName.isNotEmpty()) {
            lastVisited.name = newName
            lastVisited.path = newPath
            // Starts the time again from zero because the record now points at a new element.
            lastVisited.time = 0
            // The DAO call runs on the IO dispatcher, off the caller's thread.
            withContext(Dispatchers.IO) {
                SaveLastVisited(lastVisited, viewModel).invoke()
            }
        }
    }
}
