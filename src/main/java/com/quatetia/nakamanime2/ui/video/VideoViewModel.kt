/*
 * Drives the WebView player. The screen loads the episode, the server list and the server code
 * document. loadServerStatus then picks the code for the server in currentServerUrl, sets
 * serverReady and counts the loading seconds. Many fields are aliases of one MutableLiveData, so
 * the same state reaches the layout under several names, and changing one changes them all. reset
 * must come before loadServerStatus, because the counter runs only while loadingProgress is
 * between 0 and 59 and loadingState is loading. Watched time is stored in the title's last visited
 * record.
 */
package com.quatetia.nakamanime2.ui.video

import adapters.AdapterState
import android.app.Application
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.history.HistoryDao
import app.history.LastVisited
import com.quatetia.nakamanime2.models.episode.EpisodeData
import com.quatetia.nakamanime2.models.episode.Urls
import com.quatetia.nakamanime2.models.main.ServerData
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import com.quatetia.nakamanime2.ui.anime.DataServer
import common.DownloadProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger

/**
 * The WebView player's state: the episode at [url], the server list ([serversPath]) and the
 * server code document ([serverStatusPath]) read from the data server, the code of the chosen server
 * ([allCodes]), the overlay states the layout shows, and the watched time kept in the last visited
 * record of the title [animeId].
 */
class VideoViewModel(
    private val application: Application,
    private val dao: HistoryDao,
    private val url: String,
    @JvmField val serversPath: String?,
    @JvmField val serverStatusPath: String?,
    @JvmField val animeId: String?
) : ViewModel() {

    @JvmField val episode = MutableLiveData<EpisodeData>()
    @JvmField val currentServerUrl = MutableLiveData<Urls>()
    @JvmField val servers = MutableLiveData<List<ServerData>?>()
    @JvmField val serverFunctionalities = MutableLiveData<List<ServerFunctionalityData>?>()
    @JvmField val allCodes = MutableLiveData<ServerFunctionalityData?>()
    @JvmField val serverReady = MutableLiveData<Boolean?>()
    @JvmField val webViewClient = MutableLiveData<WebViewClient?>()

    @JvmField val playerState = MutableLiveData<Boolean?>()
    @JvmField val errorMessage = MutableLiveData<String?>()
    @JvmField val serversState = MutableLiveData<DownloadProgress>()
    /** The loading animation's state. */
    @JvmField val loadingState = MutableLiveData<DownloadProgress>()
    @JvmField val downloadProgress = loadingState
    /** Seconds spent loading the server page; at 60 the page is shown anyway. */
    @JvmField val loadingProgress = MutableLiveData<Int?>()
    @JvmField val loaderCounter = loadingProgress
    /**
     * controlsVisibility, fullscreenButtonVisibility and retryButtonVisibility below are this same
     * object, so onOverlayClick shows or hides all of them together.
     */
    @JvmField val controlsState = MutableLiveData<AdapterState?>()
    @JvmField val controlsVisibility = controlsState
    @JvmField val fullscreenButtonVisibility = controlsState
    @JvmField val retryButtonVisibility = controlsState
    @JvmField val webViewState = MutableLiveData<AdapterState>()
    @JvmField val webViewVisibility = webViewState
    /**
     * VISIBLE while loadingState reports isLoading and GONE otherwise; it has no value until
     * loadingState first gets one.
     */
    @JvmField val layoutVisibility: LiveData<AdapterState> = loadingState.map { visibleIf(it.isLoading) }
    @JvmField val loaderCounterVisibility = layoutVisibility
    @JvmField val nextButtonVisibility: LiveData<AdapterState> = episode.map { visibleIf(!it.next.isNullOrEmpty()) }
    @JvmField val nextEpisodeButtonVisibility = nextButtonVisibility
    /** Set by the next buttons: the screen opens the servers of the next episode. */
    @JvmField val nextRequested = MutableLiveData<Boolean?>()

    private var seriesName = ""

    fun setServersState(state: DownloadProgress) { serversState.value = state }

    /** Loads the episode at [url] unless the screen has already given it. */
    suspend fun loadEpisode() {
        try {
            val loaded = DataServer.load<EpisodeData>(application, url)
            // The document is always fetched, but an episode the screen has already set is kept.
            if (episode.value == null) episode.value = loaded
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /** Reads the server list at [path] (the selectable servers). */
    suspend fun loadServers(path: String?) {
        // Read once: a null or empty path and an already loaded list both return early; a failed
        // load leaves null so a later call can retry.
        if (path.isNullOrEmpty() || servers.value != null) return
        try {
            servers.value = DataServer.load<List<ServerData>>(application, path)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /** Reads the server code document at [path] and picks the code of the chosen server. */
    suspend fun loadServerStatus(path: String?) {
        try {
            // The code document is fetched only once and reused on every later call.
            if (serverFunctionalities.value == null && !path.isNullOrEmpty()) {
                serverFunctionalities.value = DataServer.load<List<ServerFunctionalityData>>(application, path)
            }
            // Matches by name against the current server; with no list, no current server or no
            // match, code is null.
            val code = serverFunctionalities.value?.firstOrNull { it.name == currentServerUrl.value?.name }
            if (code == null) {
                // No code for this server: the page loader stops as failed and the servers state
                // becomes NOT_FOUND.
                loadingState.value = DownloadProgress.FAILED
                setServersState(DownloadProgress.NOT_FOUND)
                return
            }
            allCodes.value = code
            setServersState(DownloadProgress.DONE)
            serverReady.value = true
            // This call stays suspended while the counter runs, so it returns only when loading
            // ends or the count reaches 60.
            countLoading()
        } catch (e: Exception) {
            loadingState.value = DownloadProgress.FAILED
            ErrorLogger.log(e)
        }
    }

    private suspend fun countLoading() {
        // A null count is read as 60 and skips the loop. After reset the count goes 0, 1, … one
        // second at a time while loading lasts; a page still loading at 59 takes one last step to
        // 60 and stops.
        while ((loadingProgress.value ?: 60) in 0..59 && loadingState.value?.isLoading == true) {
            delay(1000)
            loadingProgress.value = (loadingProgress.value ?: 0) + 1
        }
    }

    /** Remembers the title's series name for the last visited record. */
    suspend fun loadEpisodes(key: String, seriesName: String) {
        this.seriesName = seriesName
    }

    /** Stores [time] (ms) as the watched time in the title's last visited record. */
    suspend fun saveTime(time: Long) {
        val key = animeId ?: return
        val shown = episode.value
        withContext(Dispatchers.IO) {
            // Reads the stored record first, so only its time changes and its name and path stay
            // as they were.
            val stored: LastVisited? = dao.getLastVisited(key)
            // With no stored record, a new one takes the shown episode's name and path (empty
            // strings when missing) and the remembered series name, with time then overwritten.
            val record = stored ?: LastVisited(key, shown?.name ?: "", seriesName, 0L, shown?.current ?: "")
            record.time = time
            dao.insertLastVisited(record)
        }
    }

    fun onOverlayClick() {
        // A null state counts as hidden, so the first tap shows the controls.
        controlsState.value = if (controlsState.value == AdapterState.VISIBLE) AdapterState.GONE else AdapterState.VISIBLE
    }

    fun onNextClick() { nextRequested.value = true }

    /** Back to the state of a page that has not loaded yet. */
    fun reset() {
        // Restarts the counter at 0 in a loading state, which countLoading needs in order to run.
        loadingState.value = DownloadProgress.LOADING
        loadingProgress.value = 0
        playerState.value = null
    }

    /** Loads the chosen server's page again. */
    fun refresh() {
        // Sets true again even if it already was true, which LiveData still delivers to observers;
        // with no picked code nothing happens.
        if (allCodes.value != null) serverReady.value = true
    }

    private fun visibleIf(visible: Boolean) = if (visible) AdapterState.VISIBLE else AdapterState.GONE

    class Factory(
        private val dao: HistoryDao,
        private val url: String,
        private val serversPath: String?,
        private val serversCodePath: String?,
        private val animeId: String?
    ) : ViewModelProvider.Factory {
        /**
         * serversCodePath is passed on as serverStatusPath; the creation extras must carry the
         * Application, or the !! throws.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = VideoViewModel(
            extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!, dao, url, serversPath, serversCodePath, animeId
        ) as T
    }
}
