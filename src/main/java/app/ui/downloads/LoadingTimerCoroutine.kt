package app.ui.downloads

import com.quatetia.nakamanime2.ui.downloads.DownloadsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Counts [DownloadsViewModel.loopCount] up by one each second while it stays between 0 and 19. **/
internal suspend fun DownloadsViewModel.loadingTimer() {
    try {
        // Reset the counter, first to -100 and then to 0
        loopCount.value = -100

        loopCount.value = 0
        //while a condition is met (between 0 and 19), we stay in loop
        while (loopCount.value!! in 0..19) {
            // The sleep runs on the IO dispatcher so the caller's thread is not blocked.
            withContext(Dispatchers.IO) { Thread.sleep(1000) }
            loopCount.value = loopCount.value!! + 1
        }
    } catch (error: Error) { /*Do nothing*/ }
}
