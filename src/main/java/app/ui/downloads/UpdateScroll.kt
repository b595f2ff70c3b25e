package app.ui.downloads

import app.history.Scroll
import com.quatetia.nakamanime2.ui.downloads.DownloadsViewModel

internal suspend fun updateScroll(scroll: Scroll, value: Int, viewModel: DownloadsViewModel) {
    //Subtract the value from the record's scrolls and save the record
    scroll.scrolls = scroll.scrolls - value
    // Saving after the change stores the new count, e.g. 10 scrolls minus 3 saves 7.
    viewModel.scrollRepository.saveScroll(scroll)
}
