/*
 * Loads the catalogue for the main list in two steps and filters it for search. loadData first
 * reads the versioning document and picks the version that matches the installed app. It then
 * reads the catalogue file that version points at and spreads it over the LiveData fields: the
 * code paths, loadedList and the flags. search derives displayedList from loadedList, so it only
 * has results once a load has finished. A single loading Job is kept, so a new load or
 * cancelLoading stops the one that is running.
 */
package com.quatetia.nakamanime2.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quatetia.nakamanime2.models.main.AnimeData
import com.quatetia.nakamanime2.models.main.DataVersion
import com.quatetia.nakamanime2.models.main.FileData
import com.quatetia.nakamanime2.models.main.VersioningPaths
import com.quatetia.nakamanime2.ui.anime.DataServer
import adapters.AdapterState
import common.DownloadProgress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * The main list: the data version (the versioning document at the main link) and the catalogue it
 * points at, the four code paths, and the list shown (filtered by the search).
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {

    val navigateToAnime = MutableLiveData<AnimeData?>()
    val searchQuery = MutableLiveData<String?>()
    val serversLoadedState = MutableLiveData<Boolean?>()
    val serversLoaded: LiveData<Boolean?> = serversLoadedState
    val dataVersion = MutableLiveData<DataVersion?>()
    val loadFailedState = MutableLiveData<Boolean?>()
    val loadFailed: LiveData<Boolean?> = loadFailedState
    val dataLoaded = MutableLiveData<Boolean?>()
    val displayedList = MutableLiveData<List<AnimeData>?>()
    val loadedList = MutableLiveData<List<AnimeData>?>()
    val selectableServersCode = MutableLiveData<String?>()
    val serversCode = MutableLiveData<String?>()
    val downloadsCode = MutableLiveData<String?>()
    val moviesCode = MutableLiveData<String?>()
    val showNavigation = MutableLiveData<Boolean?>()
    val status = MutableLiveData<DownloadProgress?>()
    val pagination = MutableLiveData<AdapterState?>()

    /**
     * The one running load, replaced on every loadData call.
     */
    private var loading: Job? = null

    fun loadData(link: String) {
        // Cancelling the previous load first keeps an older, slower response from overwriting the
        // newer load's fields.
        loading?.cancel()
        status.value = DownloadProgress.TANJIRO
        loading = viewModelScope.launch {
            try {
                val paths = DataServer.load<VersioningPaths>(getApplication(), link)
                val app = getApplication<Application>()
                val versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName
                // Prefers the version whose number equals the installed versionName, else the last
                // one listed, and null when the list is empty; e.g. versions "1.0" and "1.1" with
                // app "1.2" give "1.1".
                val version = paths.versions.find { it.number == versionName } ?: paths.versions.lastOrNull()
                dataVersion.value = version
                serversLoadedState.value = true
                // A version flagged as being tested reads testingPath; any other version, or none,
                // reads defaultPath, and a null path becomes an empty string.
                val file = DataServer.load<FileData>(getApplication(),
                    (if (version?.isBeingTested == true) paths.testingPath else paths.defaultPath) ?: "")
                selectableServersCode.value = file.urlsToBeSelected
                serversCode.value = file.urlsCode
                downloadsCode.value = file.downloadsCode
                moviesCode.value = file.moviesPath
                // Only loadedList is filled here; displayedList changes only through search.
                loadedList.value = file.animes
                pagination.value = AdapterState.VISIBLE
                showNavigation.value = true
                status.value = DownloadProgress.DONE
                dataLoaded.value = true
            } catch (e: CancellationException) {
                // Rethrown so that cancellation by a newer load or by cancelLoading is neither
                // logged nor reported as a failed load.
                throw e
            } catch (e: Exception) {
                ErrorLogger.log(e)
                status.value = DownloadProgress.FAILED
                loadFailedState.value = true
                dataLoaded.value = false
            }
        }
    }

    /** Stops a running load; while the service can't be used the navigation and search are hidden. */
    fun cancelLoading() {
        loading?.cancel()
        status.value = DownloadProgress.DONE
        showNavigation.value = false
    }

    /** An empty query shows the whole catalogue; else the titles whose name or keywords hold it. */
    fun search(query: String?) {
        searchQuery.value = query
        displayedList.value = if (query.isNullOrBlank()) loadedList.value else loadedList.value?.filter {
            it.name.contains(query.trim(), true) || it.keywords?.contains(query.trim(), true) == true
        }
    }
}
