/*
 * Binds the video screen's layout to a VideoViewModel: eleven LiveData sources on the model drive
 * the visibility and text of the player views, and three click callbacks send taps back to the
 * model. Each observed source owns one bit of mDirtyFlags, from 0x1 to 0x400. onFieldChange sets a
 * source's bit when it changes, setVideoViewModel sets 0x800 and the constructor sets 0x1000.
 * executeBindings then takes and clears the flags, re-reads and re-registers only the sources
 * whose masks match, and pushes the new values into the views. Click listeners are attached only
 * on the constructor's first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.models.episode.EpisodeData;

/**
 * ClickCallback instances are built with this object and an id of 1, 2 or 3, and onClick
 * dispatches on that id, so this class is both the view binder and the click target.
 */
public final class VideoFragmentBindingImpl extends VideoFragmentBinding implements callback.ClickCallback.ClickListener  {

    /**
     * Maps the resource ids of views that have no binding expression to their slots in the array
     * that mapBindings builds. Slots 16 to 28 follow the tagged slots 0 to 15, so the size passed
     * to mapBindings, 29, must stay one more than the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * One bit per observed source (0x1 to 0x400), 0x800 for a new model and 0x1000 for the first
     * full bind. The constructor replaces this starting value with 0x1000 before any pass can run.
     */
    public long mDirtyFlags = -1L;

    static {
            // Of these slots only 18 and 19 are read back, as the two 10 s buttons; the rest are
            // placed in the array but kept in no field.
            sViewsWithIds.put(R.id.guidelineNext, 16);
            sViewsWithIds.put(R.id.resizeContent, 17);
            sViewsWithIds.put(R.id.goBack10s, 18);
            sViewsWithIds.put(R.id.goForward10s, 19);
            sViewsWithIds.put(R.id.guideline3, 20);
            sViewsWithIds.put(R.id.guideline5, 21);
            sViewsWithIds.put(R.id.guideline1, 22);
            sViewsWithIds.put(R.id.guideline2, 23);
            sViewsWithIds.put(R.id.loadingIntro, 24);
            sViewsWithIds.put(R.id.guideline12, 25);
            sViewsWithIds.put(R.id.guideline13, 26);
            sViewsWithIds.put(R.id.guideline14, 27);
            sViewsWithIds.put(R.id.guideline15, 28);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    /**
     * mboundView15 receives the download progress through bindProgress. mboundView4 repeats the
     * episode name and shows and hides with the controls. mboundView8 repeats the loader counter
     * text beside counterView.
     */
    public final com.airbnb.lottie.LottieAnimationView mboundView15;
    public final com.google.android.material.textview.MaterialTextView mboundView4;
    public final com.google.android.material.textview.MaterialTextView mboundView8;
    // listeners
    public final callback.ClickCallback mCallback1;
    /**
     * mCallback2 (id 1) goes to the click overlay, mCallback3 (id 2) to the next button and
     * mCallback1 (id 3) to the next-episode button. The id, not the field name, decides what
     * onClick does.
     */
    public final callback.ClickCallback mCallback2;
    public final callback.ClickCallback mCallback3;

    public VideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 29-slot array. Tagged views land at
        // their tag index, and the views listed in sViewsWithIds land at the slot mapped there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 29, sViewsWithIds));
    }
    private VideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts must follow the base constructor's parameter order. For example, slot 5
        // becomes backButton, slot 1 webView, and slots 18 and 19 the 10 s buttons; a slot moved
        // in one place but not the other puts the wrong view into a field.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[5]
            , (android.webkit.WebView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        // Clearing each bound view's tag removes the binding tag the layout left for mapBindings.
        // Slots 16 to 28 are not touched here.
        this.backButton.setTag(null);
        this.webView.setTag(null);
        this.controlsLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (com.airbnb.lottie.LottieAnimationView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.google.android.material.textview.MaterialTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.retryButton.setTag(null);
        this.nextButton.setTag(null);
        this.nextEpisodeButton.setTag(null);
        this.closeButton.setTag(null);
        this.fullscreenButton.setTag(null);
        this.titleView.setTag(null);
        this.clickOverlay.setTag(null);
        this.counterView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code that holds only the root
        // view can get back to its binding.
        root.setTag(R.id.dataBinding, this);
        // The callbacks are created only after every view field is assigned. executeBindings() attaches them
        // only on a pass that carries 0x1000.
        this.mCallback1 = new callback.ClickCallback(this, 3);
        this.mCallback2 = new callback.ClickCallback(this, 1);
        this.mCallback3 = new callback.ClickCallback(this, 2);
        // Mark every binding dirty so the first pass binds all views.
        synchronized(this) {
            mDirtyFlags = 0x1000L;
        }
        // On this first pass the model may still be null. In that case every source is registered
        // as null and every view adapter gets null until setVideoViewModel is called.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object object) {
        boolean changed = false;
        // Field id n sets bit 1<<n, the same id that executeBindings() passes to updateLiveDataRegistration. For example, id 4
        // (downloadProgress) sets 0x10. Only index 0 marks anything dirty; any other index returns
        // false.
        switch (localFieldId) {
            // Field 0, the next button's visibility, is handled inline rather than through a
            // helper, but it sets its bit the same way.
            case 0: {
                if (index == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                return onLoaderCounterChanged(index);
            }
            case 2: {
                return onControlsVisibilityChanged(index);
            }
            case 3: {
                return onEpisodeChanged(index);
            }
            case 4: {
                return onDownloadProgressChanged(index);
            }
            case 5: {
                return onLoaderCounterVisibilityChanged(index);
            }
            case 6: {
                return onNextEpisodeButtonVisibilityChanged(index);
            }
            case 7: {
                return onFullscreenButtonVisibilityChanged(index);
            }
            case 8: {
                return onWebViewVisibilityChanged(index);
            }
            case 9: {
                return onRetryButtonVisibilityChanged(index);
            }
            case 10: {
                return onLayoutVisibilityChanged(index);
            }
            // Ids above 10 are never registered, so they mark nothing.
            default:
                return false;
        }
    }
    /**
     * Each on...Changed helper receives the index from onFieldChange, even though its parameter is
     * named localFieldId. Only 0 sets that field's bit and returns true.
     */
    public final boolean onEpisodeChanged(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    // 0x8 selects the episode block, which reads the name again for both
                    // mboundView4 and titleView.
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    public final boolean onRetryButtonVisibilityChanged(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    // 0x200 appears only in the 0x1a00 masks, so only the retry button's
                    // visibility is bound again.
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    public final boolean onNextEpisodeButtonVisibilityChanged(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    // 0x40 appears only in the 0x1840 masks, which touch nextEpisodeButton alone.
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    public final boolean onFullscreenButtonVisibilityChanged(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    // 0x80 reaches only the fullscreen button's visibility.
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    public final boolean onLayoutVisibilityChanged(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    // 0x400 is matched by the 0x1c00 masks, which rebind mboundView10 alone.
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    public final boolean onDownloadProgressChanged(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    // 0x10 leads to a single bindProgress call on mboundView15.
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    public final boolean onLoaderCounterVisibilityChanged(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    // 0x20 updates the visibility of both counter text views together.
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    public final boolean onControlsVisibilityChanged(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    // 0x4 switches five views at once through the 0x1804 apply block.
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    public final boolean onWebViewVisibilityChanged(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    // 0x100 rebinds only the web view's visibility.
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    public final boolean onLoaderCounterChanged(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    // 0x2 rebuilds the counter strings for mboundView8 and counterView.
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    @Override
    public final void setVideoViewModel(com.quatetia.nakamanime2.ui.video.VideoViewModel VideoViewModel) {
        // The model is stored before its bit is set, so any pass that sees 0x800 reads the new
        // model.
        this.videoViewModel = VideoViewModel;
        synchronized(this) {
            // 0x800 is part of every field mask in executeBindings(), so swapping the model re-reads all eleven
            // fields and passes each new source to updateLiveDataRegistration.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(27);
        // This pass does not reattach click listeners. They read this.videoViewModel when a click
        // happens, so they follow the swap anyway.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock. A source that changes during the pass
        // sets its bit in the fresh mDirtyFlags and is bound on the next pass instead of being
        // lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.quatetia.nakamanime2.ui.video.VideoViewModel videoViewModel = this.videoViewModel;
        adapters.AdapterState layoutVisibility = null;
        adapters.AdapterState nextButtonVisibility;
        String counterText;
        String loaderCounterText;
        adapters.AdapterState controlsVisibility;
        String episodeName;
        common.DownloadProgress downloadProgress;
        adapters.AdapterState loaderCounterVisibility;
        adapters.AdapterState nextEpisodeButtonVisibility;
        adapters.AdapterState fullscreenButtonVisibility;
        adapters.AdapterState webViewVisibility;
        adapters.AdapterState retryButtonVisibility;

        // 0x1fff covers all thirteen bits. Every apply block below has a mask inside it, so when
        // nothing here matches, no view is touched.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each block tests its own bit together with 0x1800, so a new model or the first pass
            // reads every source. updateLiveDataRegistration moves the observer for that id to the
            // current source and drops it when the source is null, which is why the call runs even
            // without a model.
            if ((dirtyFlags & 0x1801L) != 0) {
                androidx.lifecycle.LiveData nextButtonState;
                if (videoViewModel != null) {
                    nextButtonState = videoViewModel.nextButtonVisibility;
                } else {
                    nextButtonState = null;
                }
                updateLiveDataRegistration(0, nextButtonState);
                if (nextButtonState != null) {
                    nextButtonVisibility = (adapters.AdapterState) nextButtonState.getValue();
                } else {
                    nextButtonVisibility = null;
                }
            } else {
                nextButtonVisibility = null;
            }
            // Example: when loaderCounter changes, onFieldChange(1, 0) sets 0x2. The next pass
            // takes dirtyFlags 0x2 and runs only this read block. It then runs only the 0x1802
            // apply block, which rewrites the text of mboundView8 and counterView.
            if ((dirtyFlags & 0x1802L) != 0) {
                androidx.lifecycle.MutableLiveData<Integer> loaderCounter;
                if (videoViewModel != null) {
                    loaderCounter = videoViewModel.loaderCounter;
                } else {
                    loaderCounter = null;
                }
                updateLiveDataRegistration(1, loaderCounter);
                Integer loaderCounterValue;
                if (loaderCounter != null) {
                    loaderCounterValue = loaderCounter.getValue();
                } else {
                    loaderCounterValue = null;
                }
                // The same formatted string is built twice, once from each view's resources. A
                // null counter value is passed to the format as null.
                counterText = this.counterView.getResources().getString(R.string.playerLoaderCounter, loaderCounterValue);
                loaderCounterText = this.mboundView8.getResources().getString(R.string.playerLoaderCounter, loaderCounterValue);
            } else {
                loaderCounterText = null;
                counterText = null;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                androidx.lifecycle.MutableLiveData<adapters.AdapterState> controlsState;
                if (videoViewModel != null) {
                    controlsState = videoViewModel.controlsVisibility;
                } else {
                    controlsState = null;
                }
                updateLiveDataRegistration(2, controlsState);
                if (controlsState != null) {
                    controlsVisibility = controlsState.getValue();
                } else {
                    controlsVisibility = null;
                }
            } else {
                controlsVisibility = null;
            }
            // A null model, a null LiveData value or a null episode all leave episodeName null,
            // and that null is then bound to both title views.
            if ((dirtyFlags & 0x1808L) != 0) {
                androidx.lifecycle.MutableLiveData<EpisodeData> episode;
                if (videoViewModel != null) {
                    episode = videoViewModel.episode;
                } else {
                    episode = null;
                }
                updateLiveDataRegistration(3, episode);
                EpisodeData episodeData;
                if (episode != null) {
                    episodeData = episode.getValue();
                } else {
                    episodeData = null;
                }
                if (episodeData != null) {
                    episodeName = episodeData.getName();
                } else {
                    episodeName = null;
                }
            } else {
                episodeName = null;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                androidx.lifecycle.MutableLiveData<common.DownloadProgress> downloadProgressData;
                if (videoViewModel != null) {
                    downloadProgressData = videoViewModel.downloadProgress;
                } else {
                    downloadProgressData = null;
                }
                updateLiveDataRegistration(4, downloadProgressData);
                if (downloadProgressData != null) {
                    downloadProgress = downloadProgressData.getValue();
                } else {
                    downloadProgress = null;
                }
            } else {
                downloadProgress = null;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                androidx.lifecycle.LiveData loaderCounterState;
                if (videoViewModel != null) {
                    loaderCounterState = videoViewModel.loaderCounterVisibility;
                } else {
                    loaderCounterState = null;
                }
                updateLiveDataRegistration(5, loaderCounterState);
                if (loaderCounterState != null) {
                    loaderCounterVisibility = (adapters.AdapterState) loaderCounterState.getValue();
                } else {
                    loaderCounterVisibility = null;
                }
            } else {
                loaderCounterVisibility = null;
            }
            // The three button-visibility sources are read through raw LiveData and cast to
            // AdapterState, so a value of another type would fail here at the cast.
            if ((dirtyFlags & 0x1840L) != 0) {
                androidx.lifecycle.LiveData nextEpisodeButtonState;
                if (videoViewModel != null) {
                    nextEpisodeButtonState = videoViewModel.nextEpisodeButtonVisibility;
                } else {
                    nextEpisodeButtonState = null;
                }
                updateLiveDataRegistration(6, nextEpisodeButtonState);
                if (nextEpisodeButtonState != null) {
                    nextEpisodeButtonVisibility = (adapters.AdapterState) nextEpisodeButtonState.getValue();
                } else {
                    nextEpisodeButtonVisibility = null;
                }
            } else {
                nextEpisodeButtonVisibility = null;
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                androidx.lifecycle.LiveData fullscreenButtonState;
                if (videoViewModel != null) {
                    fullscreenButtonState = videoViewModel.fullscreenButtonVisibility;
                } else {
                    fullscreenButtonState = null;
                }
                updateLiveDataRegistration(7, fullscreenButtonState);
                if (fullscreenButtonState != null) {
                    fullscreenButtonVisibility = (adapters.AdapterState) fullscreenButtonState.getValue();
                } else {
                    fullscreenButtonVisibility = null;
                }
            } else {
                fullscreenButtonVisibility = null;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                androidx.lifecycle.LiveData webViewState;
                if (videoViewModel != null) {
                    webViewState = videoViewModel.webViewVisibility;
                } else {
                    webViewState = null;
                }
                updateLiveDataRegistration(8, webViewState);
                if (webViewState != null) {
                    webViewVisibility = (adapters.AdapterState) webViewState.getValue();
                } else {
                    webViewVisibility = null;
                }
            } else {
                webViewVisibility = null;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                androidx.lifecycle.LiveData retryButtonState;
                if (videoViewModel != null) {
                    retryButtonState = videoViewModel.retryButtonVisibility;
                } else {
                    retryButtonState = null;
                }
                updateLiveDataRegistration(9, retryButtonState);
                if (retryButtonState != null) {
                    retryButtonVisibility = (adapters.AdapterState) retryButtonState.getValue();
                } else {
                    retryButtonVisibility = null;
                }
            } else {
                retryButtonVisibility = null;
            }
            // Unlike the other blocks, this one has no else. layoutVisibility keeps its null
            // initializer when the mask does not match or the source is null.
            if ((dirtyFlags & 0x1c00L) != 0) {
                androidx.lifecycle.LiveData layoutState;
                if (videoViewModel != null) {
                    layoutState = videoViewModel.layoutVisibility;
                } else {
                    layoutState = null;
                }
                updateLiveDataRegistration(10, layoutState);
                if (layoutState != null) {
                    layoutVisibility = (adapters.AdapterState) layoutState.getValue();
                }
            }
        } else {
            // No apply block below can match when this branch runs. These assignments only satisfy
            // Java's definite-assignment rule.
            layoutVisibility = null;
            webViewVisibility = null;
            retryButtonVisibility = null;
            nextButtonVisibility = null;
            loaderCounterText = null;
            controlsVisibility = null;
            counterText = null;
            episodeName = null;
            downloadProgress = null;
            loaderCounterVisibility = null;
            nextEpisodeButtonVisibility = null;
            fullscreenButtonVisibility = null;
        }

        // controlsVisibility switches backButton, controlsLayout, mboundView4, closeButton and
        // titleView together. A change to the controls alone (0x4) refreshes these five and
        // nothing else.
        if ((dirtyFlags & 0x1804L) != 0) {
            common.BindingAdapters.bindVisibility(this.backButton, controlsVisibility);
            common.BindingAdapters.bindVisibility(this.controlsLayout, controlsVisibility);
            common.BindingAdapters.bindVisibility(this.mboundView4, controlsVisibility);
            common.BindingAdapters.bindVisibility(this.closeButton, controlsVisibility);
            common.BindingAdapters.bindVisibility(this.titleView, controlsVisibility);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            common.BindingAdapters.bindVisibility(this.webView, webViewVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            common.BindingAdapters.bindVisibility(this.mboundView10, layoutVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // bindProgress gets null whenever the model, its LiveData or the LiveData's value is
            // null.
            common.BindingAdapters.bindProgress(this.mboundView15, downloadProgress);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, episodeName);
            common.BindingAdapters.bindText(this.titleView, episodeName);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            common.BindingAdapters.bindText(this.mboundView8, loaderCounterText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterView, counterText);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // One visibility value governs both counter views, while their texts come from the
            // separate 0x1802 block, so text and visibility can update on different passes.
            common.BindingAdapters.bindVisibility(this.mboundView8, loaderCounterVisibility);
            common.BindingAdapters.bindVisibility(this.counterView, loaderCounterVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            common.BindingAdapters.bindVisibility(this.retryButton, retryButtonVisibility);
        }
        // Only the constructor sets 0x1000, so the listeners are set on the first pass alone, and
        // a new model leaves them in place.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.nextButton.setOnClickListener(mCallback3);
            this.nextEpisodeButton.setOnClickListener(mCallback1);
            this.clickOverlay.setOnClickListener(mCallback2);
        }
        // The next button's visibility comes from field 0, the one source whose bit onFieldChange
        // sets inline.
        if ((dirtyFlags & 0x1801L) != 0) {
            common.BindingAdapters.bindVisibility(this.nextButton, nextButtonVisibility);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            common.BindingAdapters.bindVisibility(this.nextEpisodeButton, nextEpisodeButtonVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            common.BindingAdapters.bindVisibility(this.fullscreenButton, fullscreenButtonVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                com.quatetia.nakamanime2.ui.video.VideoViewModel videoViewModel = this.videoViewModel;
                boolean videoViewModelJavaLangObjectNull = false;

                videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (videoViewModelJavaLangObjectNull) {

                    videoViewModel.onOverlayClick();
                }
                break;
            }
            case 2: {
                com.quatetia.nakamanime2.ui.video.VideoViewModel videoViewModel = this.videoViewModel;
                boolean videoViewModelJavaLangObjectNull = false;

                videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (videoViewModelJavaLangObjectNull) {

                    videoViewModel.onNextClick();
                }
                break;
            }
            case 3: {
                com.quatetia.nakamanime2.ui.video.VideoViewModel videoViewModel = this.videoViewModel;
                boolean videoViewModelJavaLangObjectNull = false;

                videoViewModelJavaLangObjectNull = (videoViewModel) != (null);
                if (videoViewModelJavaLangObjectNull) {

                    videoViewModel.onNextClick();
                }
                break;
            }
        }
    }
}
