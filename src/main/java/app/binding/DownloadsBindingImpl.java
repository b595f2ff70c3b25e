/*
 * Binds the downloads screen's views to a DownloadsViewModel: a web view, a swipe-refresh layout,
 * a Lottie loading animation and two counter texts. Setting the view model, or a change in any of
 * the four LiveData fields it observes, sets a bit in dirtyFlags and schedules a rebind.
 * executeBindings() then takes and clears those bits under the lock and updates only the views
 * whose mask matches. Each pass reads the view model from mClickListener and re-registers the
 * LiveData it reads, so later value changes come back through onFieldChange(). The 0x20 bit marks
 * the first pass and is set only by the constructor.
 */
package app.binding;

import android.animation.ValueAnimator;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.ui.downloads.DownloadsViewModel;
import kotlin.jvm.internal.Intrinsics;
import adapters.AdapterState;
import common.BindingAdapters;
import common.DownloadProgress;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DownloadsBindingImpl extends DownloadsBaseBinding {
    /**
     * Bits are 0x1 for the counter, 0x2 for the loader state, 0x4 for progress, 0x8 for the web
     * view state, 0x10 for the view model and 0x20 for the first pass. Every read and write of
     * this field is inside synchronized(this), so a bit cannot be lost between the copy and the
     * clear in executeBindings().
     */
    public long dirtyFlags = -1L;
    /**
     * Lists the views that have ids but no binding expressions, with their array slots 5 to 9.
     * mapBindings fills slots 0 to 4 with the bound views, found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LottieAnimationView loadingView;
    public final MaterialTextView counterText;

    static {
        sViewsWithIds.put(R.id.loadingLayout, 5);
        sViewsWithIds.put(R.id.guideline1, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.guideline4, 9);
    }

    public DownloadsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots are needed: the five bound views plus the five id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 10,
                DownloadsBindingImpl.sViewsWithIds
        ));
    }

    // The views are mapped before super(...) through this constructor (Java 17 has no statements before super)
    private DownloadsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 1 and 4 go to the base class as the refresh layout, web view and empty text.
        // The base constructor takes them in a different order from the slot numbers.
        super(bindingComponent, root,
                (WebView) bindings[1],
                (SwipeRefreshLayout) bindings[0],
                (MaterialTextView) bindings[4]);
        Guideline guideline1 = (Guideline) bindings[6];
        Guideline guideline2 = (Guideline) bindings[7];
        Guideline guideline3 = (Guideline) bindings[8];
        Guideline guideline4 = (Guideline) bindings[9];
        LinearLayoutCompat loadingLayout = (LinearLayoutCompat) bindings[5];
        // Each bound view's tag is cleared once mapBindings has used it to find that view; this is
        // done for all five bound slots, 0 to 4.
        this.webView.setTag(null);
        this.loadingView = (LottieAnimationView) bindings[2];
        this.loadingView.setTag(null);
        this.counterText = (MaterialTextView) bindings[3];
        this.counterText.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        // Stores this binding on the root view, so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 0x20 alone makes every branch of executeBindings() run once, since each mask below includes it.
            dirtyFlags = 0x20L;
        }
        // This only schedules executeBindings() and does not run it, so a view model set before
        // the pass runs is already used on the first pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a pass is owed, and that includes the first-pass bit 0x20.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot that executeBindings() passed to updateLiveDataRegistration, so
        // 0 to 3 are the counter, loader state, progress and web view state LiveData. Only fieldId
        // 0 sets a bit; any other fieldId returns false. Returning true lets the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                LiveData<?> counterLiveData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                LiveData<?> stateLiveData = (LiveData<?>) object;
                return onChangeStateLiveData(fieldId);
            case 2:
                LiveData<?> progressLiveData = (LiveData<?>) object;
                return onChangeProgressLiveData(fieldId);
            case 3:
                LiveData<?> statusLiveData = (LiveData<?>) object;
                return onChangeStatusLiveData(fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets 0x2, which drives only the visibility of the two counter texts.
     */
    public final boolean onChangeStateLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x4, which drives only the progress of the loading animation.
     */
    public final boolean onChangeProgressLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x8, which drives only the web view's visibility and enabled state.
     */
    public final boolean onChangeStatusLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setClickListener(DownloadsViewModel clickListener) {
        // Every view branch masks in 0x10, so a new view model makes all four LiveData be re-read
        // and re-registered from it. With null, each registration is given null and each view
        // receives a null value, except the web view, which is left as it is.
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and the clear happen together under the lock, so a bit set while this pass
            // runs is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final DownloadsViewModel clickListener = this.mClickListener;
        String emptyTextCounter;
        String counterTextCounter;
        AdapterState stateLiveDataValue;
        DownloadProgress progressLiveDataValue;
        AdapterState statusLiveDataValue;

        // The mask 0x3f covers all six bits. Each inner mask is its own LiveData bit plus 0x10 and
        // 0x20. A value set to null here is paired with an apply block below that uses the same
        // mask and also skips, so a branch that did not run never overwrites its views.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // Example: after setClickListener, dirtyFlags is 0x10, and 0x10 & 0x31 is nonzero.
                // The counter LiveData is therefore passed to updateLiveDataRegistration again and its current value
                // re-read.
                MutableLiveData<Integer> counterLiveData = clickListener != null ? clickListener.loopCount : null;
                updateLiveDataRegistration(INDEX_CLICK_LISTENER_LIVE_DATA, counterLiveData);
                Integer counter = counterLiveData != null ? counterLiveData.getValue() : null;
                // Both texts format the same resource with the same counter. The counter is null
                // when there is no view model or the LiveData has no value yet.
                emptyTextCounter = emptyText.getResources().getString(R.string.downloadLoaderCounter, counter);
                counterTextCounter = counterText.getResources().getString(R.string.downloadLoaderCounter, counter);
            } else {
                counterTextCounter = null;
                emptyTextCounter = null;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                // The loader state is used only in the last block, where it sets the visibility of
                // both counter texts.
                LiveData<AdapterState> stateLiveData = clickListener != null ? clickListener.loaderState : null;
                updateLiveDataRegistration(INDEX_STATE_LIVE_DATA, stateLiveData);
                stateLiveDataValue = stateLiveData != null ? stateLiveData.getValue() : null;
            } else {
                stateLiveDataValue = null;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<DownloadProgress> progressLiveData = clickListener != null ? clickListener.progress : null;
                updateLiveDataRegistration(INDEX_PROGRESS_LIVE_DATA, progressLiveData);
                progressLiveDataValue = progressLiveData != null ? progressLiveData.getValue() : null;
            } else {
                progressLiveDataValue = null;
            }

            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<AdapterState> statusLiveData = clickListener != null ? clickListener.webViewState : null;
                updateLiveDataRegistration(INDEX_STATUS_LIVE_DATA, statusLiveData);
                statusLiveDataValue = statusLiveData != null ? statusLiveData.getValue() : null;
            } else {
                statusLiveDataValue = null;
            }
        } else {
            counterTextCounter = null;
            stateLiveDataValue = null;
            progressLiveDataValue = null;
            emptyTextCounter = null;
            statusLiveDataValue = null;
        }
        // Example: a change in the web view state sets only 0x8. The status branch above and this
        // block then run, and the other three apply blocks skip.
        if ((dirtyFlags & 0x38L) != 0) {
            View webViewTarget = webView;
            // reading the field makes sure BindingAdapters is initialised
            ValueAnimator animator = BindingAdapters.animator;
            // Throws if the web view is null, as a non-null Kotlin parameter would.
            Intrinsics.checkNotNullParameter(webViewTarget, "view");
            // A null state leaves the web view's visibility and enabled flag unchanged.
            if (statusLiveDataValue != null) {
                int ordinal = statusLiveDataValue.ordinal();
                // Ordinal 0 makes the view visible, ordinal 1 makes it invisible while keeping its
                // space in the layout, and any higher ordinal sets it to View.GONE.
                webViewTarget.setVisibility(ordinal != 0 ? ordinal != 1 ? View.GONE : View.INVISIBLE : View.VISIBLE);
                // Only AdapterState.GONE disables the view, so the state with ordinal 1 is
                // invisible yet still enabled.
                webViewTarget.setEnabled(statusLiveDataValue != AdapterState.GONE);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The progress is null when there is no view model or no value; bindProgress receives
            // it as it is.
            BindingAdapters.bindProgress(loadingView, progressLiveDataValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The counter text goes through the app's bindText and the empty text through the
            // standard TextView adapter, both with the same formatted string.
            BindingAdapters.bindText(counterText, counterTextCounter);
            TextViewBindingAdapter.setText(emptyText, emptyTextCounter);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.bindVisibility(counterText, stateLiveDataValue);
            BindingAdapters.bindVisibility(emptyText, stateLiveDataValue);
        }
    }

    /**
     * These are the slots for the four observed LiveData fields; onFieldChange() switches on the same numbers.
     */
    private static final int INDEX_CLICK_LISTENER_LIVE_DATA = 0;
    private static final int INDEX_STATE_LIVE_DATA = 1;
    private static final int INDEX_PROGRESS_LIVE_DATA = 2;
    private static final int INDEX_STATUS_LIVE_DATA = 3;
}
