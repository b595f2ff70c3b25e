/*
 * Loads one episode document and the list of selectable servers from the data server for the
 * episode and player screens. Loading is requested rather than started: init and navigateTo set
 * loadRequest, and the screen answers by calling reload, which fetches and then sets
 * refreshRequested. loadNext fetches for the servers dialog and sets nextLoaded instead. Every
 * successful fetch passes through show, which filters and orders the episode's servers by the
 * selectable list. It then writes the episode into the last visited record when one is known.
 */
package com.quatetia.nakamanime2.ui.episode

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import adapters.AdapterState
import app.episode.coroutines.UpdateLastVisitedElement
import app.history.HistoryDao
import app.history.LastVisited
import com.quatetia.nakamanime2.models.episode.EpisodeData
import com.quatetia.nakamanime2.models.episode.Urls
import com.quatetia.nakamanime2.models.main.ServerData
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import com.quatetia.nakamanime2.ui.anime.DataServer
import common.DownloadProgress
import episodes.loadEpisodes
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * The episode at [path] and its servers, read from the data server. [serversPath] names the list of
 * selectable servers (which to show, in which order); the player screens pass both lists in.
 */
class EpisodeViewModel(
    private val application: Application,
    @JvmField val historyDao: HistoryDao?,
    path: String,
    private val serversPath: String?,
    val serversCodePath: String?
) : ViewModel() {

    enum class DetailEvent { PREVIOUS, NEXT, SHOW_URLS }

    @JvmField val episode = MutableLiveData<EpisodeData?>()
    /** The episode's servers as shown: only those the selectable list shows, in its priority order. */
    @JvmField val urls = MutableLiveData<List<Urls>>()
    @JvmField val servers = MutableLiveData<List<ServerData>?>()
    @JvmField val serverFunctionalities = MutableLiveData<List<ServerFunctionalityData>?>()
    @JvmField val loading = MutableLiveData<DownloadProgress>()
    @JvmField val seriesImage = MutableLiveData<DownloadProgress>()
    /** Colours: the buttons' background and the fab's. */
    @JvmField val backgroundColor = MutableLiveData<String?>()
    @JvmField val subtitle = MutableLiveData<String?>()

    /** Previous / next buttons, shown when the episode names a neighbour. */
    @JvmField val seasonTitle: LiveData<AdapterState> = episode.map { visibleIf(!it?.previous.isNullOrEmpty()) }
    @JvmField val seasonNumber: LiveData<AdapterState> = episode.map { visibleIf(!it?.next.isNullOrEmpty()) }
    /**
     * Hidden while no episode is held, which includes the time after a failed fetch.
     */
    @JvmField val episodeState: LiveData<AdapterState> = episode.map { visibleIf(it != null) }
    /**
     * Hidden when the shown server list is empty.
     */
    @JvmField val episodeName: LiveData<AdapterState> = urls.map { visibleIf(it.isNotEmpty()) }

    val event = MutableLiveData<DetailEvent?>()
    val scrollPosition = MutableLiveData<Int?>()
    val refreshRequested = MutableLiveData<Boolean?>()
    val errorEvent = MutableLiveData<Boolean?>()
    val loadRequest = MutableLiveData<Boolean?>()
    val nextLoaded = MutableLiveData<Boolean?>()
    /**
     * An empty path counts as none, so no load is requested on creation.
     */
    var currentPath: String? = path.ifEmpty { null }

    /** The last visited record of the title being watched, once [loadEpisodes] has read it. */
    var lastVisited: LastVisited? = null

    init {
        if (currentPath != null) loadRequest.value = true
    }

    /** Loads the episode at [currentPath] (and the selectable servers once) into [episode]; the request is then answered. */
    fun reload() {
        // Cleared first, so a screen observing loadRequest does not reload again for the same
        // request.
        loadRequest.value = false
        // Without a path nothing is fetched and no refresh is reported.
        val path = currentPath ?: return
        viewModelScope.launch { if (fetch(path)) refreshRequested.value = true }
    }

    /** Goes to the episode at [path]: the screen then reloads and records it. */
    fun navigateTo(path: String) {
        currentPath = path
        loadRequest.value = true
    }

    /** Loads the episode at [path] for the servers dialog; [nextLoaded] tells when it is there. */
    fun loadNext(path: String) {
        currentPath = path
        // This also moves currentPath, so a later reload fetches this same episode.
        viewModelScope.launch { if (fetch(path)) nextLoaded.value = true }
    }

    fun clearNextLoaded() {
        nextLoaded.value = false
    }

    /** Shows an episode already at hand; with a title [key] it becomes that title's last visited. */
    fun loadEpisode(element: EpisodeData?, key: String) {
        if (element == null) return
        show(element)
        // With an empty key the episode is only shown, and no record is read.
        if (key.isNotEmpty()) viewModelScope.launch { loadEpisodes(this@EpisodeViewModel, key) }
    }

    /** Stores the shown episode in the last visited record when both are known. */
    suspend fun updateLastVisited() {
        val record = lastVisited ?: return
        val element = episode.value ?: return
        // A missing name or current value is stored as an empty string.
        UpdateLastVisitedElement(record, element.name ?: "", element.current ?: "", this).invoke()
    }

    private suspend fun fetch(path: String): Boolean {
        loading.value = DownloadProgress.LOADING
        seriesImage.value = DownloadProgress.LOADING
        return try {
            // The selectable servers are read only once per view model. With no path, servers
            // stays null and show keeps all the episode's servers in their own order.
            if (servers.value == null && !serversPath.isNullOrEmpty()) servers.value = DataServer.load<List<ServerData>>(application, serversPath)
            show(DataServer.load<EpisodeData>(application, path))
            // Runs after show, so the record receives the newly shown episode; an exception here
            // also makes the whole fetch count as failed.
            updateLastVisited()
            true
        } catch (e: Exception) {
            ErrorLogger.log(e)
            loading.value = DownloadProgress.FAILED
            seriesImage.value = DownloadProgress.FAILED
            // no episode: its previous / next buttons are hidden
            episode.value = null
            errorEvent.value = true
            false
        }
    }

    private fun show(element: EpisodeData) {
        // Example: selectable A (priority 2, shown), B (priority 1, shown) and C (hidden), with
        // episode servers C, A and B, give B then A. A shown server that the episode lacks is
        // dropped.
        val shown = servers.value?.filter { it.show }?.sortedBy { it.priority }
        // If no server is marked shown, or the list is not loaded, the episode's servers are used
        // as they come.
        urls.value = if (shown.isNullOrEmpty()) element.servers
            else shown.mapNotNull { server -> element.servers.firstOrNull { it.name == server.name } }
        // urls is set before episode, so an observer of the episode already finds the matching
        // server list.
        episode.value = element
        loading.value = DownloadProgress.DONE
        seriesImage.value = DownloadProgress.DONE
    }

    private fun visibleIf(visible: Boolean) = if (visible) AdapterState.VISIBLE else AdapterState.GONE

    class Factory(
        private val dao: HistoryDao?,
        private val path: String,
        private val serversPath: String?,
        private val serversCodePath: String?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            EpisodeViewModel(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!, dao, path, serversPath, serversCodePath) as T
    }
}
