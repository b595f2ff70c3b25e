/*
 * Keeps a movies screen's loading animation, RecyclerView contents and RecyclerView visibility in
 * step with three LiveData values from a MoviesViewModel. Each change sets a bit in dirtyFlags:
 * 0x1 download progress, 0x2 adapter state, 0x4 anime list, 0x8 a new view model, 0x10 the first
 * pass after construction. onFieldChange and setViewModel set bits under the object's lock.
 * executeBindings later takes the bits, re-reads only the LiveData whose mask matches and passes
 * the values to BindingAdapters or the MoviesAdapter. The slot numbers given to
 * updateLiveDataRegistration must match the localFieldId cases in onFieldChange.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.main.AnimeData
import com.quatetia.nakamanime2.ui.movies.MoviesAdapter
import com.quatetia.nakamanime2.ui.movies.MoviesViewModel
import adapters.AdapterState
import common.BindingAdapters
import common.DownloadProgress

// The mapped views are looked up before the superclass constructor receives them.
class FragmentMoviesBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    MoviesListBinding(component, view, os[2] as LottieAnimationView, os[1] as RecyclerView, os[0] as SwipeRefreshLayout) {
    /**
     * Bit set of pending updates, read and written only inside synchronized(this); zero means the
     * views already show the latest values.
     */
    var dirtyFlags: Long

    init {
        val guideline12 = os[3] as Guideline
        val guideline13 = os[4] as Guideline
        val guideline14 = os[5] as Guideline
        val guideline15 = os[6] as Guideline
        dirtyFlags = -1L
        loadingAnimation.setTag(null)
        recyclerView.setTag(null)
        swipeRefresh.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Only the 0x10 bit is left set, and every update mask includes it, so the first
        // executeBindings reads and applies all three values.
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * mapBindings fills a seven-element array: indices 0 to 2 are the swipe layout, RecyclerView
     * and animation passed to the superclass, and 3 to 6 are the guidelines listed in
     * sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(view, 7, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != (0x0L))
            {
                return true
            }
            return false
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Taking and clearing the bits in one locked step means a change that arrives while the
        // views update sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val downloadProgressLive_downloadProgress: DownloadProgress?
        val stateLive_adapterState: AdapterState?
        val animeListLive_animeList: List<AnimeData>?
        val viewModel = viewModel
        // 0x1f is the union of the three masks below; when none of its bits are set, all three
        // values stay null and nothing is applied.
        if ((0x1fL and dirtyFlags != 0L)) {
            if ((0x19L and dirtyFlags != 0L)) {
                val downloadProgressLive = if ((null != viewModel)) viewModel.downloadProgress else null
                updateLiveDataRegistration(0, downloadProgressLive)
                downloadProgressLive_downloadProgress = downloadProgressLive?.value
            }
            else {
                downloadProgressLive_downloadProgress = null
            }
            // For example, a state change alone leaves dirtyFlags at 0x2. Only 0x1a matches, so
            // only stateLive is re-read and only bindVisibility runs, while progress and list are
            // left alone.
            if ((0x1aL and dirtyFlags != 0L)) {
                val stateLive = if ((null != viewModel)) viewModel.state else null
                updateLiveDataRegistration(1, stateLive)
                stateLive_adapterState = stateLive?.value
            }
            else {
                stateLive_adapterState = null
            }
            if ((0x1cL and dirtyFlags != 0L)) {
                val animeListLive = if ((null != viewModel)) viewModel.animeList else null
                updateLiveDataRegistration(2, animeListLive)
                animeListLive_animeList = animeListLive?.value
            }
            else {
                animeListLive_animeList = null
            }
        }
        else {
            downloadProgressLive_downloadProgress = null
            stateLive_adapterState = null
            animeListLive_animeList = null
        }
        if ((0x19L and dirtyFlags != 0L)) {
            BindingAdapters.bindProgress(this.loadingAnimation, downloadProgressLive_downloadProgress)
        }
        if ((0x1cL and dirtyFlags != 0L)) {
            val adapter = this.recyclerView
            // Only a non-null list reaches setItems, so until the anime list LiveData holds a
            // value the adapter keeps its current contents.
            if (animeListLive_animeList != null) {
                (adapter.adapter as MoviesAdapter).setItems(animeListLive_animeList)
            }
        }
        if ((0x1aL and dirtyFlags != 0L)) {
            BindingAdapters.bindVisibility(this.recyclerView, stateLive_adapterState)
        }
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 download progress, 1
        // state, 2 anime list. Only fieldId 0 marks the slot dirty, and returning true asks for a
        // rebind.
        when (localFieldId) {
            0 -> {
                return if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = dirtyFlags or (0x1L)
                    }
                    return true
                }
                else {
                    false
                }
            }
            1 -> {
                return onChangeViewModelState(fieldId)
            }
            2 -> {
                return onChangeViewModelAnimeList(fieldId)
            }
        }
        return false
    }

    fun onChangeViewModelAnimeList(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or (0x4L)
            }
            return true
        }
        return false
    }

    fun onChangeViewModelState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or (0x2L)
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 is in all three masks, so a new view model, or null, makes the next pass re-register
     * and re-read every LiveData.
     */
    override fun setViewModel(viewModel: MoviesViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or (0x8L)
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    companion object {
        /**
         * Maps layout view ids to their array index for mapBindings; the three bound views at
         * indices 0 to 2 are not listed here.
         */
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.guideline12, 3)
            sViewsWithIds.put(R.id.guideline13, 4)
            sViewsWithIds.put(R.id.guideline14, 5)
            sViewsWithIds.put(R.id.guideline15, 6)
        }
    }
}
