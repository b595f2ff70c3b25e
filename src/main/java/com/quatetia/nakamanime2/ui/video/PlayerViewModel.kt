/*
 * Holds the ExoPlayer screen's state for one episode and saves the viewer's progress. Overlay
 * visibility is derived from episode. Each server list is fetched once from DataServer and then
 * kept. The last visited record is read and written through HistoryDao on the IO dispatcher.
 * loadLastVisited should run before saveLastVisited: it sets the series name that a new record
 * uses, and it fills lastVisited, which saving copies from.
 */
package com.quatetia.nakamanime2.ui.video

import adapters.AdapterState
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewmodel.CreationExtras
import app.history.HistoryDao
import app.history.LastVisited
import com.quatetia.nakamanime2.models.episode.EpisodeData
import com.quatetia.nakamanime2.models.episode.Urls
import com.quatetia.nakamanime2.models.main.ServerData
import com.quatetia.nakamanime2.models.main.ServerFunctionalityData
import com.quatetia.nakamanime2.ui.anime.DataServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import logging.ErrorLogger

/**
 * State of the ExoPlayer screen: the episode and link playing, where playback stands, the
 * visibility of the overlay buttons, the server lists for the servers dialog, and the title's
 * last visited record ([animeId] is its key) that the resume dialog reads and leaving writes.
 */
class PlayerViewModel(
    private val application: Application,
    private val dao: HistoryDao,
    val serversPath: String?,
    val serverStatusPath: String?,
    val animeId: String?
) : AndroidViewModel(application) {

    @JvmField val episode = MutableLiveData<EpisodeData>()
    val url = MutableLiveData<Urls>()

    /**
     * Playback starts at window 0, position 0 ms.
     */
    @JvmField val windowIndex = MutableLiveData(0)
    @JvmField val position = MutableLiveData(0L)
    // PlayerView resize mode: 0 fit, 3 fill (the settings button toggles it)
    @JvmField val resizeMode = MutableLiveData(0)

    // Overlay buttons shown with the player controls
    @JvmField val controlsVisibility = MutableLiveData(AdapterState.VISIBLE)
    /**
     * Next is GONE when the episode is null or its next link is null or empty; the servers item
     * likewise needs a non-empty server list.
     */
    @JvmField val nextVisibility: LiveData<AdapterState> = episode.map { visibleIf(!it?.next.isNullOrEmpty()) }
    @JvmField val playbackItem: LiveData<AdapterState> = episode.map { visibleIf(!it?.servers.isNullOrEmpty()) }

    val servers = MutableLiveData<List<ServerData>?>()
    val serverFunctionalities = MutableLiveData<List<ServerFunctionalityData>?>()

    val lastVisited = MutableLiveData<LastVisited>()
    val hasHistory = MutableLiveData<Boolean?>()
    /**
     * Empty until loadLastVisited sets it; used as parentName only when a new record is created.
     */
    private var seriesName = ""

    /** Reads the title's record; [hasHistory] tells the screen it is there. */
    suspend fun loadLastVisited(animeId: String, seriesName: String) {
        this.seriesName = seriesName
        try {
            val record: LastVisited? = withContext(Dispatchers.IO) { dao.getLastVisited(animeId) }
            // With no stored record nothing changes, so hasHistory keeps its value, null at first.
            if (record != null) {
                lastVisited.value = record
                hasHistory.value = true
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /** Stores [position] as the time reached in the episode playing, in the title's record. */
    suspend fun saveLastVisited(position: Long) {
        val key = animeId ?: return
        val element = episode.value ?: return
        // Starts from the loaded record, or from a new one keyed by animeId, and overwrites name,
        // path and time with the current episode's; a null name or path becomes an empty string.
        val record = (lastVisited.value ?: LastVisited(key = key, parentName = seriesName)).copy(
            name = element.name ?: "", path = element.current ?: "", time = position
        )
        // Updated before the write, so the in-memory record holds the new time even if the
        // database write fails.
        lastVisited.value = record
        try {
            // Leaving the screen clears this view model; the write must still happen.
            withContext(NonCancellable + Dispatchers.IO) { dao.insertLastVisited(record) }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    suspend fun loadServers(path: String?) {
        // Fetched at most once: a loaded list is kept and a null or empty path is skipped; a
        // failed load leaves null, so the next call tries again.
        if (servers.value == null && !path.isNullOrEmpty()) servers.value = load<List<ServerData>>(path)
    }

    suspend fun loadServerStatus(path: String?) {
        if (serverFunctionalities.value == null && !path.isNullOrEmpty())
            serverFunctionalities.value = load<List<ServerFunctionalityData>>(path)
    }

    /**
     * Any load failure is logged and turned into null.
     */
    private suspend inline fun <reified T> load(path: String): T? = try {
        DataServer.load<T>(application, path)
    } catch (e: Exception) {
        ErrorLogger.log(e)
        null
    }

    private fun visibleIf(visible: Boolean) = if (visible) AdapterState.VISIBLE else AdapterState.GONE

    /** [path] is the episode's document; the screen hands the episode itself over, so it goes unused. */
    class Factory(
        private val dao: HistoryDao,
        @Suppress("unused") private val path: String,
        private val serversPath: String?,
        private val serverStatusPath: String?,
        private val animeId: String?
    ) : ViewModelProvider.Factory {
        /**
         * The creation extras must carry the Application, or the !! throws.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            PlayerViewModel(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!, dao, serversPath, serverStatusPath, animeId) as T
    }
}
