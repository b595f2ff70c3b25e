/*
 * Concrete main-list binding that keeps a loading animation, a list and the list's visibility in
 * step with three LiveData sources on MainViewModel. Setting the view model, or a change to any
 * source, sets a dirty bit and requests a rebind. executeBindings takes and clears the bits, then
 * re-reads and re-registers only the matching sources under ids 0 to 2. It then updates the
 * animation, submits the list to its MainAdapter and applies the pagination visibility. The init
 * block clears view tags and links root to this binding before the first pass.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.main.AnimeData
import com.quatetia.nakamanime2.ui.main.MainAdapter
import adapters.AdapterState
import common.BindingAdapters
import common.DownloadProgress
import com.quatetia.nakamanime2.ui.main.MainViewModel

/**
 * The root SwipeRefreshLayout in slot 0 is passed up as swipeRefresh, slot 1 as the list and slot
 * 2 as the loading animation. A different view type at any of these slots makes the cast throw.
 */
class FragmentMainBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MainListBinding(
    component,
    root,
    bindings[2] as LottieAnimationView,
    bindings[1] as RecyclerView,
    bindings[0] as SwipeRefreshLayout
) {
    // 0x1 animeList, 0x2 status, 0x4 pagination, 0x8 viewModel, 0x10 initial binding
    var mDirtyFlags: Long = -1L

    /**
     * 8 is the slot count. Slots 3 to 7 hold views listed only in sViewsWithIds.
     */
    constructor(
        component: DataBindingComponent?,
        view: View
    ) : this(
        component,
        view,
        ViewDataBinding.mapBindings(view, 8, sViewsWithIds)
    )

    init {
        loadingAnimation.setTag(null)
        list.setTag(null)
        swipeRefresh.setTag(null)
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // Only the first-pass bit is left set, and every mask includes it, so the first executeBindings()
            // binds everything.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun executeBindings() {
        // Read and clear under the lock, so a change raised mid-bind sets a bit for the next pass.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // The view model is read once, so all three sources come from the same view model in this
        // pass.
        val mainViewModel: MainViewModel? = viewModel
        var pagination: AdapterState? = null
        var status: DownloadProgress? = null
        var animeList: List<AnimeData>? = null
        if ((dirtyFlags and 0x1fL) != 0L) {
            // 0x19 = animeList 0x1 | view model 0x8 | first pass 0x10. 0x1a and 0x1c swap in
            // status 0x2 and pagination 0x4. Each source is re-read on its own change, on a new
            // view model or on the first pass.
            if ((dirtyFlags and 0x19L) != 0L) {
                val animeListData = mainViewModel?.displayedList
                // A null source still registers, which clears id 0's old observer, so a replaced
                // view model's list stops dirtying this binding.
                updateLiveDataRegistration(0, animeListData)
                if (animeListData != null) {
                    animeList = animeListData.value
                }
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val statusData = mainViewModel?.status
                updateLiveDataRegistration(1, statusData)
                if (statusData != null) {
                    status = statusData.value
                }
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                val paginationData = mainViewModel?.pagination
                updateLiveDataRegistration(2, paginationData)
                if (paginationData != null) {
                    pagination = paginationData.value
                }
            }
        }
        // The loading animation follows status, not the list, so it can change while the list
        // stays the same.
        if ((dirtyFlags and 0x1aL) != 0L) {
            BindingAdapters.bindProgress(this.loadingAnimation, status)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            val recyclerView = this.list
            // A null list keeps the current items. The adapter must already be a MainAdapter or
            // the cast throws.
            if (animeList != null) {
                val adapter = recyclerView.adapter as MainAdapter
                // submitList is called only when this pass re-read the list. A pass triggered only
                // by status or pagination leaves the items alone.
                adapter.submitList(animeList)
            }
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            // bindVisibility is called on every pass that hits 0x1c. It receives null when there
            // is no view model or no value yet.
            BindingAdapters.bindVisibility(this.list, pagination)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Local ids 0 animeList, 1 status and 2 pagination match the updateLiveDataRegistration calls in
     * executeBindings(). Only fieldId 0 counts as a change, and any other id is ignored.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        var changed = false
        // For example, a status change arrives as localFieldId 1 with fieldId 0 and sets 0x2. The
        // next pass then re-reads only status, since 0x2 is in 0x1a but not in 0x19 or 0x1c.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false
                }
                return onChangePagination(fieldId)
            }
            return onChangeStatus(fieldId)
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    /**
     * 0x8 is in every mask, so swapping the view model rebinds all three sources.
     */
    override fun setViewModel(viewModel: MainViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        // 22 is the property id announced for viewModel.
        notifyPropertyChanged(22)
        requestRebind()
    }

    /**
     * Only fieldId 0 sets 0x4 and returns true. Returning false for any other id tells the caller
     * nothing changed.
     */
    fun onChangePagination(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * This follows the same rule as onChangePagination but sets the status bit 0x2.
     */
    fun onChangeStatus(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // These ids fill slots 3 to 7 of the mapped array. None of them is passed to the base
            // class or bound.
            sViewsWithIds.put(R.id.mainContent, 3)
            sViewsWithIds.put(R.id.guideline12, 4)
            sViewsWithIds.put(R.id.guideline13, 5)
            sViewsWithIds.put(R.id.guideline14, 6)
            sViewsWithIds.put(R.id.guideline15, 7)
        }
    }
}
