/*
 * Base view model for a screen that shows one list read from the data server. A subclass passes
 * the document path and a suspending load function. refresh runs that function in the view model
 * scope. On success it publishes the items with a visible list; on failure it logs the error and
 * hides the list.
 */
package com.quatetia.nakamanime2.ui.anime

import adapters.AdapterState
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import common.DownloadProgress
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * A list document of the data server at [path], read by [load]: its items, the loading animation's
 * progress and the list's visibility. A failed load (or no path) hides the list and ends in FAILED.
 */
abstract class DocumentListViewModel<T>(
    application: Application,
    private val path: String?,
    private val load: suspend (Context, String) -> List<T>
) : AndroidViewModel(application) {
    val downloadProgress = MutableLiveData<DownloadProgress>()
    val items = MutableLiveData<List<T>>()
    val adapterState = MutableLiveData<AdapterState>()

    init {
        // Loading starts as soon as the view model is made, so the screen needs no first call.
        refresh()
    }

    fun refresh() {
        downloadProgress.value = DownloadProgress.LOADING
        viewModelScope.launch {
            try {
                // A null path throws inside the try, so it ends as a failed load rather than a
                // crash.
                items.value = load(getApplication(), requireNotNull(path) { "no document path" })
                adapterState.value = AdapterState.VISIBLE
                downloadProgress.value = DownloadProgress.DONE
            } catch (e: Exception) {
                ErrorLogger.log(e)
                adapterState.value = AdapterState.GONE
                downloadProgress.value = DownloadProgress.FAILED
            }
        }
    }
}
