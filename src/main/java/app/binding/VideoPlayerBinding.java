/*
 * Binds a PlayerViewModel onto a video player screen. Five LiveData fields of the model drive the
 * visibility of the overlay buttons and texts, the episode name in the title and subtitle, and the
 * player's resize mode. Each LiveData is registered in its own observable slot (0 to 4); when one
 * changes, onFieldChange sets that slot's dirty bit, while setViewModel sets bit 0x20, which
 * covers every slot at once. executeBindings takes the bits and clears them under the lock,
 * re-reads and re-registers only the LiveData whose bit is set, then writes the views that depend
 * on them. Bit 0x40 marks the first pass, which also attaches the settings button's click
 * listener; a click toggles the model's resize mode, and the change returns through the same
 * observe-and-rebind path.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.models.episode.EpisodeData;
import com.quatetia.nakamanime2.ui.video.PlayerViewModel;

import adapters.AdapterState;
import common.BindingAdapters;
import callback.ClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class VideoPlayerBinding extends VideoPlayerBindingBase implements ClickCallback.ClickListener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Guidelines found by id only take slots 10 to 15; slots 0 to 9 are the tagged views
        // passed to the base class.
        sViewsWithIds.put(R.id.guidelineTop, 10);
        sViewsWithIds.put(R.id.guidelineBottom, 11);
        sViewsWithIds.put(R.id.guideline_loadingLeft, 12);
        sViewsWithIds.put(R.id.guideline_loadingRight, 13);
        sViewsWithIds.put(R.id.guideline_loadingTop, 14);
        sViewsWithIds.put(R.id.guideline_loadingBottom, 15);
    }
    /**
     * Built once, with this binding as its ClickListener and 1 as its second argument, and set as
     * the settings button's click listener on the first pass.
     */
    public final ClickCallback mCallback17;

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the ten tagged views plus the six guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 16, sViewsWithIds));
    }
    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[5]
            , (MaterialButton) bindings[8]
            , (PlayerView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[9]
            , (MaterialButton) bindings[7]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            );
        // Created before the first rebind request, so it already exists when the first
        // executeBindings sets it on the settings button.
        this.mCallback17 = new ClickCallback(this, 1);
        this.rewindButton.setTag(null);
        this.forwardButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.playerView.setTag(null);
        this.controlsLayout.setTag(null);
        this.fullscreenButton.setTag(null);
        this.settingsButton.setTag(null);
        this.castButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /** Inflates fragment_player into its binding (the fragment's FragmentPlayerBinding.inflate). */
    public static VideoPlayerBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned binding's root is not
        // attached, so the caller must add it to a view hierarchy.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_player, null, false);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object variable) {
        // localFieldId is the slot that executeBindings passes to updateLiveDataRegistration: 0
        // episode, 1 playbackItem, 2 controlsVisibility, 3 nextVisibility, 4 resizeMode. Returning
        // true makes the base class request a rebind.
        switch(localFieldId) {
            case 0 :
                // viewModel.episode changed
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // Any other field id is ignored and no rebind is requested.
                return false;
            case 1 :
                return onPlaybackItemChanged(fieldId);
            case 2 :
                return onVideoItemChanged(fieldId);
            case 3 :
                return onNextItemChanged(fieldId);
            case 4 :
                return onResizeModeChanged(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x2, the playbackItem bit; the three handlers below follow the same
     * pattern for bits 0x8, 0x10 and 0x4.
     */
    public final boolean onPlaybackItemChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onNextItemChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onResizeModeChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVideoItemChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PlayerViewModel ViewModel) {
        // A null model is accepted: the next pass registers null in every slot, which drops the
        // earlier observations, and binds every view from null values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of all five read masks, so a new model re-reads and re-registers
            // every LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A change flagged by a LiveData listener after this point stays in mDirtyFlags and is
            // handled on the next pass.
            mDirtyFlags = 0;
        }
        // Locals start null; a missing model, LiveData or value leaves its local null, and the
        // write blocks pass that null on, except for the resize mode, which is skipped.
        java.lang.String viewModelEpisodeName = null;
        PlayerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<AdapterState> viewModelPlaybackItem = null;
        androidx.lifecycle.MutableLiveData<EpisodeData> viewModelEpisode = null;
        EpisodeData viewModelEpisodeValue = null;
        AdapterState viewModelPlaybackItemValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelResizeMode = null;
        AdapterState viewModelVideoItemValue = null;
        androidx.lifecycle.MutableLiveData<AdapterState> viewModelVideoItem = null;
        java.lang.Integer viewModelResizeModeValue = null;
        androidx.lifecycle.LiveData<AdapterState> viewModelNextItem = null;
        AdapterState viewModelNextItemValue = null;

        // 0x7f covers all seven bits, so the read section is skipped only when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {
                // Mask 0x61 is the episode bit plus the model bit 0x20 and the first-pass bit
                // 0x40; each later mask pairs its own bit with the same two.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.episode
                            viewModelEpisode = viewModel.episode;
                        }
                    // Called even when viewModelEpisode is null, so switching to a null model or a
                    // null LiveData removes the listener on slot 0 instead of leaving the old one
                    // in place.
                    updateLiveDataRegistration(0, viewModelEpisode);


                        if (viewModelEpisode != null) {
                            // read viewModel.episode.getValue()
                            viewModelEpisodeValue = viewModelEpisode.getValue();
                        }


                        if (viewModelEpisodeValue != null) {
                            // read viewModel.episode.getValue().getName()
                            viewModelEpisodeName = viewModelEpisodeValue.getName();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.playbackItem
                            viewModelPlaybackItem = viewModel.playbackItem;
                        }
                    updateLiveDataRegistration(1, viewModelPlaybackItem);


                        if (viewModelPlaybackItem != null) {
                            // read viewModel.playbackItem.getValue()
                            viewModelPlaybackItemValue = (AdapterState) viewModelPlaybackItem.getValue();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.videoItem
                            viewModelVideoItem = viewModel.controlsVisibility;
                        }
                    updateLiveDataRegistration(2, viewModelVideoItem);


                        if (viewModelVideoItem != null) {
                            // read viewModel.videoItem.getValue()
                            viewModelVideoItemValue = viewModelVideoItem.getValue();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.nextItem
                            viewModelNextItem = viewModel.nextVisibility;
                        }
                    updateLiveDataRegistration(3, viewModelNextItem);


                        if (viewModelNextItem != null) {
                            // read viewModel.nextItem.getValue()
                            viewModelNextItemValue = (AdapterState) viewModelNextItem.getValue();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.resizeMode
                            viewModelResizeMode = viewModel.resizeMode;
                        }
                    updateLiveDataRegistration(4, viewModelResizeMode);


                        if (viewModelResizeMode != null) {
                            // read viewModel.resizeMode.getValue()
                            viewModelResizeModeValue = viewModelResizeMode.getValue();
                        }
                }
        }
        // Six views follow videoItem, and a null value is passed to bindVisibility as is.
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.bindVisibility(this.rewindButton, viewModelVideoItemValue);
            BindingAdapters.bindVisibility(this.forwardButton, viewModelVideoItemValue);
            BindingAdapters.bindVisibility(this.fullscreenButton, viewModelVideoItemValue);
            BindingAdapters.bindVisibility(this.settingsButton, viewModelVideoItemValue);
            BindingAdapters.bindVisibility(this.titleText, viewModelVideoItemValue);
            BindingAdapters.bindVisibility(this.subtitleText, viewModelVideoItemValue);
        }
        // Only playPauseButton follows the playbackItem value.
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.bindVisibility(this.playPauseButton, viewModelPlaybackItemValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // A null resize mode leaves the player's current mode as it is, unlike the visibility
            // bindings, which pass null through.
            if (viewModelResizeModeValue != null) {
                this.playerView.setResizeMode(viewModelResizeModeValue);
            }
        }
        // Only the constructor sets 0x40, so the listener is attached once, on the first pass.
        if ((dirtyFlags & 0x40L) != 0) {
            this.settingsButton.setOnClickListener(mCallback17);
        }
        // castButton follows nextVisibility. For example, when only that LiveData changes the
        // flags are 0x8, so just the 0x68 read block and this write run.
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.bindVisibility(this.castButton, viewModelNextItemValue);
        }
        // Both texts come from the same episode name; with no model, episode or value, the name
        // stays null and is still passed to both views.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelEpisodeName);
            BindingAdapters.bindOptionalText(this.subtitleText, viewModelEpisodeName);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId is not checked, so each call toggles the resize mode.
        PlayerViewModel viewModel = mViewModel;
        if (viewModel != null) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelResizeMode = viewModel.resizeMode;
            java.lang.Integer viewModelResizeModeValue = viewModelResizeMode.getValue();
            // With no current value, the click does nothing.
            if (viewModelResizeModeValue != null) {
                // toggle the resize mode between 0 and 3
                if (viewModelResizeModeValue.intValue() == 0) {
                    // Example: 0 becomes 3, a second click sets it back to 0, and any other value
                    // such as 2 also becomes 0. While slot 4 is observed, the change reaches
                    // onResizeModeChanged, sets bit 0x10, and the next pass calls setResizeMode.
                    viewModelResizeMode.setValue(3);
                } else {
                    viewModelResizeMode.setValue(0);
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.episode
        flag 1 (0x2L): viewModel.playbackItem
        flag 2 (0x4L): viewModel.videoItem
        flag 3 (0x8L): viewModel.nextItem
        flag 4 (0x10L): viewModel.resizeMode
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
