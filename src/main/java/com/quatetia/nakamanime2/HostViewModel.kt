/*
 * Holds the state that the host activity's screens share through LiveData. On creation it notes
 * whether the local map.dat file exists and reads the main data document from the data server into
 * mainDataLink. It then always sets updateData, even when the read fails. Navigation goes through
 * navigationState: showTransition (or showAd) acts only while that state is TRANSITION. It then
 * clears the state and the ad type and fires navigationEvent, which observers must reset with
 * resetNavigation or clearNavigation.
 */
package com.quatetia.nakamanime2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.history.HistoryDao
import com.quatetia.nakamanime2.models.main.MainPath
import com.quatetia.nakamanime2.ui.anime.DataServer
import kotlinx.coroutines.launch
import logging.ErrorLogger
import state.LoadState
import util.AdType
import util.ScreenState
import java.io.File

/**
 * The host activity's view model, shared by its screens: the main data link, and
 * the navigation that waits for an ad. No ad is served here, so a transition goes on at once as if
 * the ad had closed.
 */
class HostViewModel(application: Application, val dao: HistoryDao) : AndroidViewModel(application) {

    /**
     * Null until the main document is read, and it stays null if the read fails.
     */
    val mainDataLink = MutableLiveData<String?>()
    // Whether MainFragment's encrypted copy of the link (map.dat) is already there
    val dataStored = MutableLiveData<Boolean?>()
    val updateData = MutableLiveData<Boolean?>()
    val shouldUpdateData: LiveData<Boolean?> get() = updateData

    val adType = MutableLiveData<AdType?>()
    val navigationState = MutableLiveData<ScreenState?>()
    val screenState get() = navigationState
    val navigationEvent = MutableLiveData<Boolean?>()
    /**
     * Both navigatedToTransitionFromReward and navigateToPlayer expose navigationEvent, so one
     * event reaches the observers of either.
     */
    val navigatedToTransitionFromReward: LiveData<Boolean?> get() = navigationEvent
    val navigateToPlayer: LiveData<Boolean?> get() = navigationEvent
    val navigationTarget = MutableLiveData<String?>()
    @JvmField val loadState = MutableLiveData<LoadState?>()
    val optionsSelected = MutableLiveData<Boolean?>()
    val dialogPositive = MutableLiveData<Boolean?>()

    init {
        loadMainDataLink()
    }

    /** Reads the link document; the main list loads (or reports its failure) once this ends. */
    fun loadMainDataLink() {
        viewModelScope.launch {
            // Checked before the network read, so dataStored is known even when the read fails.
            dataStored.value = File(getApplication<Application>().filesDir, "map.dat").exists()
            try {
                mainDataLink.value = DataServer.load<MainPath>(getApplication(), MAIN_PATH).main
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
            // Set after the try, so observers learn that loading ended whether or not the link was
            // read.
            updateData.value = true
        }
    }

    fun setDialogPositive(positive: Boolean) { dialogPositive.value = positive }

    fun loadAd() {}

    fun showTransition() {
        // In any other state the call does nothing, so a repeated call cannot fire the event
        // twice.
        if (navigationState.value == ScreenState.TRANSITION) {
            navigationState.value = null
            adType.value = null
            navigationEvent.value = true
        }
    }

    fun showAd() = showTransition()

    /**
     * LiveData hands its last value to new observers, so a handled true must be reset here or it
     * would trigger navigation again.
     */
    fun resetNavigation() { navigationEvent.value = null }

    fun clearNavigation() = resetNavigation()

    fun prepareNavigation() { loadState.value = LoadState.LOADING }

    open class MainViewModelFactory(private val dao: HistoryDao) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            HostViewModel(checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]), dao) as T
    }

    class Factory(dao: HistoryDao) : MainViewModelFactory(dao)

    companion object {
        const val MAIN_PATH = "main.json"
    }
}
