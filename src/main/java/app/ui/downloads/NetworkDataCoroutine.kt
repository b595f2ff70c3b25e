/*
 * Launches a coroutine that acts only when no functionalities are loaded and a server code exists:
 * an empty code sets progress to NO_CONTENT, otherwise functionalities are fetched and downloads
 * refreshed.
 */
package app.ui.downloads

import androidx.lifecycle.viewModelScope
import common.DownloadProgress
import app.data.fetchDownloadFunctionalities
import logging.ErrorLogger
import com.quatetia.nakamanime2.ui.downloads.DownloadsViewModel
import kotlinx.coroutines.launch

internal fun DownloadsViewModel.getNetworkData() {
    try {
        viewModelScope.launch {
            // A null serversCode or already loaded functionalities leaves all state unchanged.
            if (functionalities.value == null && serversCode != null) when(serversCode.isEmpty()) {
                true -> progress.value = DownloadProgress.NO_CONTENT
                else -> {
                    functionalities.value = fetchDownloadFunctionalities(serversCode)
                    refreshDownloads()
                }
            }
        }
    } catch (exception: Exception) {
        progress.value = DownloadProgress.FAILED
        ErrorLogger.log(exception.message!!)
    }
}
