/*
 * Drives one server's download screen. On creation it enters the TANJIRO state, which starts a
 * timer. It then either runs getNetworkData or picks this server's entry by name from the document
 * already held. progress is the single source for the loader, the web view and the reload item,
 * all derived from it by map. setProgress and startLoading keep the timer in step with it. When a
 * link is handed over, recordDownload ends loading and writes a scroll row through
 * ScrollRepository.
 */
package com.quatetia.nakamanime2.ui.downloads

import android.app.Application
import android.webkit.WebViewClient
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import adapters.AdapterState
import app.history.HistoryDao
import app.history.Scroll
import app.ui.downloads.getNetworkData
import app.ui.downloads.loadingTimer
import com.quatetia.nakamanime2.models.main.DownloadFunctionalityData
import common.DownloadProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The download page of one server: loads the download code document ([serversCode] is its path),
 * picks the entry named [name], and keeps the loading state the screen and its binding show.
 */
class DownloadsViewModel(
    application: Application,
    dao: HistoryDao,
    val serversCode: String?,
    private val name: String?
) : AndroidViewModel(application) {

    val webClient = MutableLiveData<WebViewClient?>()
    val isLoading = MutableLiveData<Boolean?>()
    val downloadData = MutableLiveData<DownloadFunctionalityData?>()
    val functionalities = MutableLiveData<List<DownloadFunctionalityData>?>()

    @JvmField val progress = MutableLiveData<DownloadProgress>()
    /** Seconds spent loading (-100 while no timer runs); the binding shows it. */
    @JvmField val loopCount = MutableLiveData<Int>()
    @JvmField val loaderState: LiveData<AdapterState> =
        progress.map { if (it == DownloadProgress.TANJIRO) AdapterState.VISIBLE else AdapterState.GONE }
    /**
     * The web view is visible both while searching (TANJIRO) and in DOWNLOAD; every other state
     * hides it.
     */
    @JvmField val webViewState: LiveData<AdapterState> = progress.map {
        if (it == DownloadProgress.TANJIRO || it == DownloadProgress.DOWNLOAD) AdapterState.VISIBLE else AdapterState.GONE
    }
    /** The reload item shows once a load has ended. */
    val menuVisible: LiveData<Boolean?> = progress.map { it != DownloadProgress.TANJIRO }

    val scrollRepository = ScrollRepository(dao)
    val scrolls: LiveData<List<Scroll>> = dao.observeScrolls()
    private var timer: Job? = null

    init {
        startLoading(DownloadProgress.TANJIRO)
        loadContent()
    }

    fun setProgress(value: DownloadProgress) {
        // A search (also one that starts again) counts its seconds from 0; any end of loading stops the timer
        if (value == DownloadProgress.TANJIRO) return startLoading(value)
        progress.value = value
        loopCount.value = -100
    }

    fun startLoading(value: DownloadProgress) {
        progress.value = value
        // The old timer is cancelled first, so a restarted search never has two timers counting.
        timer?.cancel()
        timer = viewModelScope.launch { loadingTimer() }
    }

    fun loadContent() {
        // Without a loaded document, getNetworkData runs; otherwise refreshDownloads searches the
        // document already held.
        if (functionalities.value == null) getNetworkData() else refreshDownloads()
    }

    /** This server's entry in the loaded download codes document. */
    fun serverEntry() = functionalities.value?.firstOrNull { it.name == name }

    /** Hands this server's entry to the screen, or shows NOT_FOUND when the document has none. */
    fun refreshDownloads() {
        // Returns before the document is loaded, so NOT_FOUND is only shown for a document that
        // lacks this server's entry.
        if (functionalities.value == null) return
        val data = serverEntry()
        if (data == null) {
            setProgress(DownloadProgress.NOT_FOUND)
            return
        }
        downloadData.value = data
        // Set after downloadData, so an observer of isLoading finds the entry already in place.
        isLoading.value = true
    }

    /** The link is handed over: loading ends, and one download of the item [id] is counted (a `scroll` row). */
    suspend fun recordDownload(id: Int) {
        setProgress(DownloadProgress.DONE)
        // Runs after setProgress, so loading has already ended while the insert suspends on the IO
        // dispatcher; a failing insert propagates to the caller.
        scrollRepository.saveScroll(Scroll(scrolls = id))
    }

    class Factory(
        private val dao: HistoryDao,
        private val path: String,
        private val name: String?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            DownloadsViewModel(extras[APPLICATION_KEY]!!, dao, path, name) as T
    }
}

class ScrollRepository(private val dao: HistoryDao) {
    /**
     * Moves the insert onto Dispatchers.IO, so a caller on the main thread only suspends instead
     * of blocking.
     */
    suspend fun saveScroll(scroll: Scroll) = withContext(Dispatchers.IO) { dao.insertScroll(scroll) }
}
