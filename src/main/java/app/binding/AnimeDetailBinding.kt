/*
 * Data binding for an anime detail screen: it fills the base AnimeListBinding's view slots from an
 * inflated layout, then copies LiveData values and plain fields from a DetailViewModel into those
 * views. A Long of dirty bits records which sources changed. setViewModel and the onChange
 * handlers set bits under the object's lock and ask for a rebind, and executeBindings then
 * refreshes only the views whose mask meets those bits. Clicks on the two Lottie views come back
 * through onClick with ids 1 and 2 and write a checked value into the view model, which the view
 * model can surface again through the observed LiveData.
 */
package app.binding

import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.AnimeInnerData
import com.quatetia.nakamanime2.ui.anime.AnimeAdapter
import callback.ClickCallback
import adapters.AdapterState
import common.BindingAdapters
import common.DownloadProgress
import common.ToggleState
import detail.DetailViewModel
import app.imageloader.transform.BlurTransformation

/**
 * The primary constructor takes the array from mapBindings and passes each slot, cast to the view
 * type the base expects, to AnimeListBinding. A layout whose view at one of these indices has
 * another type fails here with a ClassCastException.
 */
class AnimeDetailBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AnimeListBinding(
    component,
    root,
    bindings[11] as ImageView,
    bindings[5] as LottieAnimationView,
    bindings[6] as ShapeableImageView,
    bindings[8] as TextView,
    bindings[4] as LottieAnimationView,
    bindings[2] as LottieAnimationView,
    bindings[0] as CoordinatorLayout,
    bindings[10] as FrameLayout,
    bindings[1] as RecyclerView,
    bindings[3] as ShapeableImageView,
    bindings[9] as SwipeRefreshLayout,
    bindings[7] as TextView
), ClickCallback.ClickListener {
    // 0x1 animeList, 0x2 state, 0x4 downloadProgress, 0x8 arrowVisible,
    // 0x10 pagination, 0x40 viewModel, 0x80 initial binding
    var mDirtyFlags: Long = -1L
    /**
     * Click id 1. executeBindings attaches it to arrowAnimation, so whatever the name says, it
     * reaches the arrow branch of onClick.
     */
    val onBackPress: ClickCallback
    /**
     * Click id 2, attached to stateAnimation, so it reaches the state branch of onClick.
     */
    val mCallback18: ClickCallback

    // The names this class binds, on the base's views of the same slots (fragment_anime's tags)
    private val stateAnimation get() = errorAnimation
    private val arrowAnimation get() = emptyAnimation
    private val backgroundImage get() = bannerImage
    private val posterImage get() = avatarImage
    private val descriptionText get() = subtitleText
    private val currentStateText get() = titleText
    /**
     * executeBindings casts this list's adapter to AnimeAdapter, so such an adapter must be set
     * before a non-null anime list arrives.
     */
    private val recyclerView get() = list

    /**
     * mapBindings walks the view tree into 15 slots. Ids in sViewsWithIds place slots 9 to 14, but
     * only slots 0 to 11 are handed to the base class.
     */
    constructor(
        component: DataBindingComponent?,
        view: View
    ) : this(
        component,
        view,
        ViewDataBinding.mapBindings(view, 15, sViewsWithIds)
    )

    /**
     * Clears the view tags that were used to locate the bound views and stores this binding on the
     * root under R.id.dataBinding.
     */
    init {
        stateAnimation.setTag(null)
        posterImage.setTag(null)
        descriptionText.setTag(null)
        arrowAnimation.setTag(null)
        loadingAnimation.setTag(null)
        rootLayout.setTag(null)
        recyclerView.setTag(null)
        backgroundImage.setTag(null)
        currentStateText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Both callbacks are built before requestRebind because the first pass attaches them as
        // click listeners.
        onBackPress = ClickCallback(this, 1)
        mCallback18 = ClickCallback(this, 2)
        synchronized(this) {
            // This replaces the all-bits start value with only the first-pass bit. Every mask
            // includes it, so the first executeBindings() binds everything.
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    // 1: arrow animation clicked, 2: state animation clicked
    override fun onClick(clickId: Int) {
        // With a null view model or an id other than 1 or 2 nothing happens. Example: id 2 with
        // state CHECKED writes false to stateChecked; any other state, null included, writes true.
        if (clickId != 1) {
            if (clickId == 2) {
                val detailViewModel = viewModel
                if (detailViewModel != null) {
                    val state = detailViewModel.state.value
                    val stateChecked = detailViewModel.stateChecked
                    when (state) {
                        ToggleState.CHECKED -> stateChecked.value = false
                        else -> stateChecked.value = true
                    }
                }
            }
        } else {
            val detailViewModel = viewModel
            if (detailViewModel != null) {
                val arrowVisible = detailViewModel.arrowVisible.value
                val arrowChecked = detailViewModel.arrowChecked
                when (arrowVisible) {
                    ToggleState.CHECKED -> arrowChecked.value = false
                    else -> arrowChecked.value = true
                }
            }
        }
    }

    /**
     * Copying and clearing the flags inside the lock means a change that arrives during binding
     * sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val detailViewModel: DetailViewModel? = viewModel
        var animeList: List<AnimeInnerData>? = null
        var pic: String? = null
        var state: ToggleState? = null
        var downloadProgress: DownloadProgress? = null
        var arrowVisible: ToggleState? = null
        var pagination: AdapterState? = null
        var currentState: String? = null
        var description: String? = null
        // 0xdf is 0x80|0x40|0x10|0x8|0x4|0x2|0x1, every bit this class sets, so this gate skips
        // reading when nothing is dirty.
        if ((dirtyFlags and 0xdfL) != 0L) {
            // Each mask is one source's bit plus 0x40 and 0x80. Example: a pagination change sets
            // only 0x10, so 0x10 and 0xc1 is 0, the list is neither re-read nor resubmitted, and
            // only the 0xd0 blocks run.
            if ((dirtyFlags and 0xc1L) != 0L) {
                val animeListData = detailViewModel?.animeList
                // The local ids 0 to 4 given to updateLiveDataRegistration are the ones onFieldChange dispatches on.
                updateLiveDataRegistration(0, animeListData)
                if (animeListData != null) {
                    animeList = animeListData.value
                }
            }
            // animeData has no bit of its own and is not registered through updateLiveDataRegistration, so the poster and
            // texts refresh only on a new view model or the first pass.
            if ((dirtyFlags and 0xc0L) != 0L) {
                val animeData = detailViewModel?.animeData
                if (animeData != null) {
                    currentState = animeData.currentState
                    description = animeData.description
                    pic = animeData.pic
                }
            }
            // Registering re-attaches the observer to whichever LiveData the current view model
            // exposes. A later change then calls onFieldChange with this id.
            if ((dirtyFlags and 0xc2L) != 0L) {
                val stateData = detailViewModel?.state
                updateLiveDataRegistration(1, stateData)
                if (stateData != null) {
                    state = stateData.value
                }
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                val downloadProgressData = detailViewModel?.downloadProgress
                updateLiveDataRegistration(2, downloadProgressData)
                if (downloadProgressData != null) {
                    downloadProgress = downloadProgressData.value
                }
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val arrowVisibleData = detailViewModel?.arrowVisible
                updateLiveDataRegistration(3, arrowVisibleData)
                if (arrowVisibleData != null) {
                    arrowVisible = arrowVisibleData.value
                }
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                val paginationData = detailViewModel?.pagination
                updateLiveDataRegistration(4, paginationData)
                if (paginationData != null) {
                    pagination = paginationData.value
                }
            }
        }
        // 0x80 is set only in init and never by any change handler, so the click listeners are
        // attached once, on the first pass.
        if ((dirtyFlags and 0x80L) != 0L) {
            stateAnimation.setOnClickListener(mCallback18)
            arrowAnimation.setOnClickListener(onBackPress)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            // The third argument equals the click id of the same view: 2 here and 1 for
            // arrowAnimation below.
            BindingAdapters.bindToggleState(stateAnimation, state, 2)
        }
        if ((dirtyFlags and 0xc0L) != 0L) {
            // The poster goes through the shared bindImage adapter, while the background below is
            // loaded right here with a blur.
            BindingAdapters.bindImage(posterImage, pic)
            TextViewBindingAdapter.setText(descriptionText, description)
            val view = backgroundImage
            // A null pic starts no request, so the background keeps whatever image it already had.
            if (pic != null) {
                val uri = Uri.parse(pic).buildUpon().scheme("https").build()
                val imageLoader = Coil.imageLoader(view.context)
                val request = ImageRequest.Builder(view.context)
                    .data(uri)
                    .target(ImageViewTarget(view))
                    .transformations(BlurTransformation(view.context))
                    .placeholder(R.drawable.loading_animation)
                    .error(R.drawable.ic_broken_image)
                    .build()
                // enqueue returns at once. The placeholder shows until Coil delivers the blurred
                // result or the error drawable to the target.
                imageLoader.enqueue(request)
            }
            TextViewBindingAdapter.setText(currentStateText, currentState)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            BindingAdapters.bindToggleState(arrowAnimation, arrowVisible, 1)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            BindingAdapters.bindProgress(loadingAnimation, downloadProgress)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            val recyclerView = this.recyclerView
            // A null list leaves the adapter's current items in place. The cast throws if the
            // RecyclerView has no AnimeAdapter.
            if (animeList != null) {
                val adapter = recyclerView.adapter as AnimeAdapter
                adapter.submitList(animeList)
            }
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            BindingAdapters.bindVisibility(this.recyclerView, pagination)
        }
    }

    /**
     * Reports true while any bit is still set, including the 0x80 start value before the first
     * pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Local ids 0 to 4 follow the ids passed to updateLiveDataRegistration in executeBindings.
     * Only fieldId 0 marks a source dirty; any other fieldId, or an unknown local id, returns
     * false and adds no bit.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false
                        }
                        return onChangePagination(fieldId)
                    }
                    return onChangeArrowVisible(fieldId)
                }
                return onChangeDownloadProgress(fieldId)
            }
            return onChangeState(fieldId)
        }
        // Unlike ids 1 to 4, id 0 is handled inline: it sets the animeList bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Bit 0x40 is part of every mask in executeBindings(), so a new view model re-reads every source.
     */
    override fun setViewModel(viewModel: DetailViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    /**
     * This handler and the three after it share one pattern: for fieldId 0 each ORs in its own bit
     * (0x2 state, 0x8 arrowVisible, 0x10 pagination, 0x4 downloadProgress) and returns true, so
     * the caller schedules a rebind.
     */
    fun onChangeState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    fun onChangeArrowVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    fun onChangePagination(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    fun onChangeDownloadProgress(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * Maps view ids to slot indices 9 to 14, letting mapBindings find those views by id. Slots 12
     * to 14 are filled but never used by this class.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.swipeRefresh, 9)
            sViewsWithIds.put(R.id.persistent_bottom_sheet, 10)
            sViewsWithIds.put(R.id.arrowTop, 11)
            sViewsWithIds.put(R.id.state, 12)
            sViewsWithIds.put(R.id.descriptionContainer, 13)
            sViewsWithIds.put(R.id.guideline16, 14)
        }
    }
}
