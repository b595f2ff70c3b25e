/*
 * Keeps a season list screen's loading animation, RecyclerView contents and RecyclerView
 * visibility in step with the downloadProgress, seasonList and adapterState LiveData of a
 * ListViewModel. Pending work is a bit set: 0x1 progress, 0x2 season list, 0x4 adapter state, 0x8
 * a new view model, 0x10 the first pass. Change callbacks and setViewModel only set bits under the
 * object's lock. executeBindings later takes and clears them, re-reads just the LiveData whose
 * mask matches and hands the values to BindingAdapters or the SeasonAdapter. Observer slots 0, 1
 * and 2 must keep the same meaning in executeBindings and onFieldChange.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.season.SeasonData
import com.quatetia.nakamanime2.ui.season.SeasonAdapter
import adapters.AdapterState
import common.BindingAdapters
import common.DownloadProgress
import season.ListViewModel

// The mapped views are looked up before the superclass constructor receives them.
class FragmentSeasonBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    ListBinding(component, view, os[2] as LottieAnimationView, os[1] as RecyclerView, os[0] as SwipeRefreshLayout) {
    /**
     * Read and written only inside synchronized(this); hasPendingBindings reports any non-zero
     * value as work still to do.
     */
    var dirtyFlags: Long

    init {
        val guideline12 = os[4] as Guideline
        val guideline13 = os[5] as Guideline
        val guideline14 = os[6] as Guideline
        val guideline15 = os[7] as Guideline
        val loadingIntro = os[3] as LinearLayoutCompat
        dirtyFlags = -1L
        loadingAnimation.setTag(null)
        recyclerView.setTag(null)
        swipeRefresh.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Leaves just 0x10, which every update mask contains, so the first pass registers
        // observers for all three LiveData and applies their values.
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Eight slots: 0 to 2 go to the superclass as swipe layout, RecyclerView and animation, 3 is
     * loadingIntro, and 4 to 7 are the guidelines, as set in sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(view, 8, sViewsWithIds))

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
        // Copying and zeroing under the lock keeps a change posted during the view updates as a
        // new bit for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val downloadProgressLive_downloadProgress: DownloadProgress?
        val seasonListLive_seasonList: List<SeasonData>?
        val adapterStateLive_adapterState: AdapterState?
        val viewModel = viewModel
        // Masks: 0x19 for progress, 0x1a for the season list and 0x1c for the adapter state; each
        // also includes 0x8 and 0x10.
        if ((0x1fL and dirtyFlags != 0L)) {
            if ((0x19L and dirtyFlags != 0L)) {
                val downloadProgressLive = if ((null != viewModel)) viewModel.downloadProgress else null
                updateLiveDataRegistration(0, downloadProgressLive)
                downloadProgressLive_downloadProgress = downloadProgressLive?.value
            }
            else {
                downloadProgressLive_downloadProgress = null
            }
            // For example, a season list change gives dirtyFlags 0x2. Only 0x1a matches, so
            // seasonList alone is re-read and passed to the adapter, while progress and visibility
            // are left alone.
            if ((0x1aL and dirtyFlags != 0L)) {
                val seasonListLive = if ((null != viewModel)) viewModel.seasonList else null
                updateLiveDataRegistration(1, seasonListLive)
                seasonListLive_seasonList = seasonListLive?.value
            }
            else {
                seasonListLive_seasonList = null
            }
            if ((0x1cL and dirtyFlags != 0L)) {
                val adapterStateLive = if ((null != viewModel)) viewModel.adapterState else null
                updateLiveDataRegistration(2, adapterStateLive)
                adapterStateLive_adapterState = adapterStateLive?.value
            }
            else {
                adapterStateLive_adapterState = null
            }
        }
        else {
            downloadProgressLive_downloadProgress = null
            seasonListLive_seasonList = null
            adapterStateLive_adapterState = null
        }
        if ((0x19L and dirtyFlags != 0L)) {
            BindingAdapters.bindProgress(this.loadingAnimation, downloadProgressLive_downloadProgress)
        }
        if ((0x1aL and dirtyFlags != 0L)) {
            val adapter = this.recyclerView
            // A null list, as when there is no view model, skips setItems and leaves the adapter's
            // current rows in place.
            if (seasonListLive_seasonList != null) {
                (adapter.adapter as SeasonAdapter).setItems(seasonListLive_seasonList)
            }
        }
        if ((0x1cL and dirtyFlags != 0L)) {
            BindingAdapters.bindVisibility(this.recyclerView, adapterStateLive_adapterState)
        }
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        // Slot 1 is the season list with bit 0x2, and slot 2 is the adapter state with bit 0x4.
        // Any fieldId other than 0 is ignored and returns false.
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
                return onChangeViewModelSeasonList(fieldId)
            }
            2 -> {
                return onChangeViewModelState(fieldId)
            }
        }
        return false
    }

    fun onChangeViewModelSeasonList(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or (0x2L)
            }
            return true
        }
        return false
    }

    fun onChangeViewModelState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or (0x4L)
            }
            return true
        }
        return false
    }

    /**
     * Setting 0x8 puts every mask in play, so the next pass moves all three observers over to the
     * new view model's LiveData, or to null.
     */
    override fun setViewModel(viewModel: ListViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or (0x8L)
        }
        notifyPropertyChanged(28)
        requestRebind()
    }

    companion object {
        /**
         * loadingIntro and the four guidelines are found by id; the bound views at indices 0 to 2
         * are not listed.
         */
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.loadingIntro, 3)
            sViewsWithIds.put(R.id.guideline12, 4)
            sViewsWithIds.put(R.id.guideline13, 5)
            sViewsWithIds.put(R.id.guideline14, 6)
            sViewsWithIds.put(R.id.guideline15, 7)
        }
    }
}
