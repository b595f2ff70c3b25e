/*
 * Holds UI state shared across screens, mostly as LiveData tied to SavedStateHandle keys, so
 * values survive process recreation. The element setters write inside viewModelScope coroutines
 * and skip values equal to the current one, which spares observers redundant updates. The launch
 * methods hand their path to an action object instead of writing directly.
 */
package app.ui.shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatetia.nakamanime2.models.episode.EpisodeData
import com.quatetia.nakamanime2.models.episode.Urls
import kotlinx.coroutines.launch

class SharedViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Not saved state: it is true only because init sets it on each new instance.
     */
    val ready = MutableLiveData<Boolean>()

    /**
     * Each key string names a saved entry, so renaming a key loses values restored under the old
     * one.
     */
    val statusBarColor = savedStateHandle.getLiveData<String>("statusBarColor_Key")
    val windowColor = savedStateHandle.getLiveData<String>("windowColor_Key")
    val navBarColor = savedStateHandle.getLiveData<String>("navBarColor_Key")
    val cardColor = savedStateHandle.getLiveData<String>("cardColor_Key")

    val elementsListPath = savedStateHandle.getLiveData<String>("elementsList_Key")
    val currentElementPath = savedStateHandle.getLiveData<String>("currentElementPath_Key")

    val selectedServersPath = savedStateHandle.getLiveData<String>("selectedServers_Key")
    val serversCodePath = savedStateHandle.getLiveData<String>("serversCode_Key")
    val downloadsCodePath = savedStateHandle.getLiveData<String>("downloadsCode_Key")

    val moviesCodePath = savedStateHandle.getLiveData<String>("moviesCode_Key")

    val seriesName = savedStateHandle.getLiveData<String>("seriesName_Key")
    val animeKey = savedStateHandle.getLiveData<String>("animeKey_Key")

    /**
     * EpisodeData and Urls must be types a Bundle can hold, or saving them through
     * SavedStateHandle fails.
     */
    val currentElement = savedStateHandle.getLiveData<EpisodeData>("currentElement_Key")
    /**
     * Unlike the path entries, this one has no first-write guard.
     */
    val maxPosition = savedStateHandle.getLiveData<Int>("currentMaxPosition_Key")

    val url = savedStateHandle.getLiveData<Urls>("url_Key")
    val isBeingTested = savedStateHandle.getLiveData<Boolean>("isBeingTested_Key")

    init {
        ready.value = true
    }


    fun setCurrentElement(element: EpisodeData) {
        viewModelScope.launch {
            // Uses EpisodeData's equals, so an equal element causes no LiveData update.
            if (currentElement.value != element) {
                currentElement.value = element
            }
        }
    }

    fun setCurrentElementPath(path: String) {
        viewModelScope.launch {
            if (currentElementPath.value != path) {
                currentElementPath.value = path
            }
        }
    }

    fun setElementsListPath(path: String) {
        viewModelScope.launch {
            if (elementsListPath.value != path) {
                elementsListPath.value = path
            }
        }
    }

    // The Set*Action classes are the bodies: only the first non-null path is kept.
    fun launchSelectableServers(path: String?) { viewModelScope.launch { SetSelectableServersPathAction(this@SharedViewModel, path).execute() } }
    /**
     * Passing null is allowed; the action then leaves the stored path unchanged.
     */
    fun launchServersCode(path: String?) { viewModelScope.launch { SetServersCodePathAction(this@SharedViewModel, path).execute() } }
    fun launchDownloadsCode(path: String?) { viewModelScope.launch { SetDownloadsCodePathAction(this@SharedViewModel, path).execute() } }
    /**
     * Example: launchMoviesCode("a") then launchMoviesCode("b") leaves moviesCodePath as "a".
     */
    fun launchMoviesCode(path: String?) { viewModelScope.launch { SetMoviesCodePathAction(this@SharedViewModel, path).execute() } }
}
