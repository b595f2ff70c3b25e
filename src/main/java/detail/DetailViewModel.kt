/*
 * Loads the title's inner list through DocumentListViewModel and runs two Lottie toggles on paired
 * LiveData: the views write a Boolean request and read back a ToggleState. The requests are
 * watched with observeForever from init, so they are handled with no lifecycle owner, and
 * onCleared detaches them. Favourite requests go to markFavourite, which uses the HistoryDao on
 * Dispatchers.IO before updating state on the main thread.
 */
package detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.history.Favourite
import app.history.HistoryDao
import com.quatetia.nakamanime2.models.AnimeInnerData
import com.quatetia.nakamanime2.models.main.AnimeData
import com.quatetia.nakamanime2.models.main.asFavouriteModel
import com.quatetia.nakamanime2.ui.anime.DataServer
import com.quatetia.nakamanime2.ui.anime.DocumentListViewModel
import common.ToggleState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The detail of [animeData] (fragment_anime): its inner list (AnimeApiService at the title's link),
 * the favourite toggle (state shows the stored Favourite row; stateChecked marks or unmarks it) and
 * the arrow that opens the description sheet (arrowChecked asks, arrowVisible shows).
 */
class DetailViewModel(application: Application, private val dao: HistoryDao, val animeData: AnimeData) :
    DocumentListViewModel<AnimeInnerData>(application, animeData.link, { context, path -> DataServer.api(context).getAsyncData(path) }) {
    val animeList get() = items
    val pagination get() = adapterState
    val state = MutableLiveData<ToggleState>()
    val stateChecked = MutableLiveData<Boolean>()
    val arrowVisible = MutableLiveData<ToggleState>()
    val arrowChecked = MutableLiveData<Boolean>()

    private val key get() = animeData.key2SaveChapter ?: ""
    // A null value is skipped, so only a real true or false from the toggle reaches the database.
    private val favouriteRequest = Observer<Boolean?> { checked -> checked?.let(::markFavourite) }
    private val arrowRequest = Observer<Boolean?> { checked -> checked?.let { arrowVisible.value = it.toToggleState() } }

    init {
        stateChecked.observeForever(favouriteRequest)
        arrowChecked.observeForever(arrowRequest)
        viewModelScope.launch {
            val stored: Favourite? = withContext(Dispatchers.IO) { dao.getFavourite(key) }
            // A tap that lands before the read returns sets stateChecked, and then the stored
            // value is not applied, so the slower database answer cannot overwrite the newer
            // choice.
            if (stateChecked.value == null) state.value = (stored != null).toToggleState()
        }
    }

    /** Writes the title's Favourite row (checked) or deletes it, then shows the new state. */
    private fun markFavourite(checked: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The row is read again inside the IO block, so a repeated request changes
                // nothing: a second true with the row present inserts nothing more.
                val stored: Favourite? = dao.getFavourite(key)
                if (checked && stored == null) dao.insertFavourite(animeData.asFavouriteModel().apply { isFavourite = true })
                if (!checked && stored != null) dao.deleteFavourite(stored)
            }
            // After withContext the coroutine is back on viewModelScope's main dispatcher, so
            // value can be set directly.
            state.value = checked.toToggleState()
        }
    }

    private fun Boolean.toToggleState() = if (this) ToggleState.CHECKED else ToggleState.UNCHECKED

    // No lifecycle removes observeForever observers, so these calls are what stop requests from
    // being handled after clearing.
    override fun onCleared() {
        stateChecked.removeObserver(favouriteRequest)
        arrowChecked.removeObserver(arrowRequest)
    }
}
