/*
 * Concrete favourites-screen binding that drives a loading animation and a list from two LiveData
 * sources on FavouritesViewModel. The view model setter, or a change to either source, sets a
 * dirty bit and requests a rebind. executeBindings takes and clears the bits, then re-reads and
 * re-registers only the affected sources. It passes the progress to bindProgress and submits the
 * list to the list's FavouritesAdapter. The init block clears view tags, links root to this
 * binding and leaves only the first-pass bit 0x8 set.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.main.AnimeData
import com.quatetia.nakamanime2.ui.favourites.FavouritesAdapter
import com.quatetia.nakamanime2.ui.favourites.FavouritesViewModel
import common.BindingAdapters
import common.DownloadProgress

/**
 * Slot 0, the ConstraintLayout root, is not handed to the parent. Slots 3 to 6 are guidelines
 * listed only in sViewsWithIds.
 */
class FavouritesBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FavouritesBinding(
    component,
    root,
    bindings[2] as LottieAnimationView,
    bindings[1] as RecyclerView
) {
    // 0x1 downloadProgress, 0x2 favourites, 0x4 favouritesViewModel, 0x8 initial binding
    var mDirtyFlags: Long = -1L

    /**
     * 7 is the slot count, covering indices 0 to 6.
     */
    constructor(
        component: DataBindingComponent?,
        view: View
    ) : this(
        component,
        view,
        ViewDataBinding.mapBindings(view, 7, sViewsWithIds)
    )

    init {
        // init runs after the primary constructor has passed the views to FavouritesBinding, so
        // loadingAnimation and favouritesList are already set here. bindings is the constructor
        // parameter, still in scope.
        loadingAnimation.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        favouritesList.setTag(null)
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun executeBindings() {
        // The flags are cleared under the lock before binding, so later changes queue a fresh
        // pass.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // The property is copied once, so both sources below are read from the same view model
        // even if the setter runs during the pass.
        val favouritesViewModel: FavouritesViewModel? = favouritesViewModel
        var favourites: List<AnimeData>? = null
        var downloadProgress: DownloadProgress? = null
        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd = downloadProgress 0x1 | view model 0x4 | first pass 0x8, and 0xe is the same
            // with favourites 0x2 in place of 0x1. Either source is re-read when its own bit is
            // set, when the view model changes or on the first pass.
            if ((dirtyFlags and 0xdL) != 0L) {
                val downloadProgressData = favouritesViewModel?.downloadProgress
                // Passing null when there is no view model drops the previous registration under
                // id 0, so an old model's progress no longer dirties this binding.
                updateLiveDataRegistration(0, downloadProgressData)
                if (downloadProgressData != null) {
                    downloadProgress = downloadProgressData.value
                }
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                val favouritesData = favouritesViewModel?.favourites
                updateLiveDataRegistration(1, favouritesData)
                if (favouritesData != null) {
                    favourites = favouritesData.value
                }
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // This runs whenever 0xd hits, even with a null value, so bindProgress receives null
            // when there is no view model or no value yet.
            BindingAdapters.bindProgress(loadingAnimation, downloadProgress)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            val recyclerView = this.favouritesList
            // A null list keeps the adapter's current items. The adapter must already be a
            // FavouritesAdapter or the cast throws.
            if (favourites != null) {
                val adapter = recyclerView.adapter as FavouritesAdapter
                adapter.submitList(favourites)
            }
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
     * Local id 0 is downloadProgress and 1 is favourites, matching the updateLiveDataRegistration
     * calls in executeBindings(). Only fieldId 0 marks a change.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        var changed = false
        // Id 0 is handled inline and id 1 goes to onChangeFavourites. Each sets only its own bit,
        // so the next pass re-reads just that source. For example, a favourites change sets 0x2,
        // which hits 0xe but not 0xd.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeFavourites(fieldId)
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
     * Bit 0x4 is in both masks, so a new view model re-reads both sources.
     */
    override fun setFavouritesViewModel(favouritesViewModel: FavouritesViewModel?) {
        this.favouritesViewModel = favouritesViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        // 15 is the property id announced for favouritesViewModel.
        notifyPropertyChanged(15)
        requestRebind()
    }

    /**
     * Any fieldId other than 0 leaves the flags untouched and returns false.
     */
    fun onChangeFavourites(fieldId: Int): Boolean {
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
            sViewsWithIds.put(R.id.guideline1, 3)
            sViewsWithIds.put(R.id.guideline2, 4)
            sViewsWithIds.put(R.id.guideline3, 5)
            sViewsWithIds.put(R.id.guideline4, 6)
        }
    }
}
