/*
 * Adds to DownloadsViewModel a suspend load of download code documents through DataServer, using
 * the application as context. Every exception is caught inside this function, so callers check for
 * null instead of catching.
 */
package app.data

import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData
import com.quatetia.nakamanime2.ui.anime.DataServer
import com.quatetia.nakamanime2.ui.downloads.DownloadsViewModel
import common.DownloadProgress
import logging.ErrorLogger

/** Loads the download code document at [path]; a failed load shows FAILED and gives null. */
suspend fun DownloadsViewModel.fetchDownloadFunctionalities(path: String): List<DownloadFunctionalityData>? =
    try {
        DataServer.load<List<DownloadFunctionalityData>>(getApplication(), path)
    } catch (e: Exception) {
        ErrorLogger.log(e)
        setProgress(DownloadProgress.FAILED)
        null
    }
