/*
 * Concrete servers-dialog binding that keeps three views in step with three LiveData sources on
 * EpisodeViewModel. Setting a model, or a change to a source, sets a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits, re-reads only the sources whose masks
 * hit and re-registers observers for them under ids 0 to 2. It then writes the thumbnail, the list
 * items and the list visibility. Registration ids share their numbering with onFieldChange's
 * localFieldId switch, so a change to one source dirties exactly its bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.models.episode.Urls;

import java.util.List;

/**
 * Binds EpisodeViewModel's server list, its visibility and the thumbnail. Bit 0x1 is servers, 0x2
 * is serversVisibility and 0x4 is thumbnail (field ids 0 to 2); 0x8 is the model and 0x10 a full
 * pass.
 */
public final class DialogServersBindingImpl extends DialogServersBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This starts at all ones until the constructor narrows it to 0x10. Any nonzero value means a
     * pass is pending.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 3 to 10 are found by view id, and serversHeader comes from slot 4. Slots 0 to 2
        // are the tagged views.
        sViewsWithIds.put(R.id.serversList, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.guideline3, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
        sViewsWithIds.put(R.id.guideline10, 9);
        sViewsWithIds.put(R.id.guideline11, 10);
    }
    // views
    public final android.widget.ImageView thumbnailView;

    public DialogServersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, slots 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 11, sViewsWithIds));
    }
    private DialogServersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes episodeList, and slot 4, found by id, becomes serversHeader.
        // serversHeader is never written by executeBindings.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // thumbnailView is kept only in this class, not in the base class, and comes from tagged
        // slot 2.
        this.thumbnailView = (android.widget.ImageView) bindings[2];
        this.thumbnailView.setTag(null);
        this.episodeList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Mark every binding dirty so the first pass binds all views.
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object object) {
        boolean changed = false;
        // Field id n sets bit 1<<n, matching the updateLiveDataRegistration(n, ...) calls in
        // executeBindings(). Only index 0 marks anything dirty; an unknown id returns false.
        switch (localFieldId) {
            // Case 0 is the servers list registered as id 0. It is handled inline rather than
            // through a helper, but it follows the same rule.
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
                return onServersVisibilityChanged(index);
            }
            case 2: {
                return onThumbnailChanged(index);
            }
        }
        return false;
    }
    /**
     * This takes the field id passed on from onFieldChange. Only 0 sets bit 0x2 and returns true;
     * any other id reports no change and schedules nothing.
     */
    public final boolean onServersVisibilityChanged(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * This works like onServersVisibilityChanged, but for the thumbnail's bit 0x4.
     */
    public final boolean onThumbnailChanged(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    @Override
    public final void setEpisodeViewModel(com.quatetia.nakamanime2.ui.episode.EpisodeViewModel EpisodeViewModel) {
        this.episodeViewModel = EpisodeViewModel;
        synchronized(this) {
            // 0x8 is part of every field mask in executeBindings(), so a new model re-reads all three fields.
            mDirtyFlags |= 0x8L;
        }
        // 28 is the property id announced for episodeViewModel to property listeners.
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change arriving during this pass
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.quatetia.nakamanime2.ui.episode.EpisodeViewModel episodeViewModel = this.episodeViewModel;
        // This is initialized here because the 0x1c branch assigns it only when the thumbnail
        // source is non-null.
        common.DownloadProgress thumbnailViewImageGetValue = null;
        List<Urls> serversStateGetValue;
        // Both locals are assigned on every path through the branches below, so unlike the
        // thumbnail value they need no initializer.
        adapters.AdapterState serversStateGetValue_1;

        // 0x1f covers all five bits. With none set, the values stay null and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Each mask is the field bit plus 0x8 and 0x10. For example, 0x19 = 0x10 | 0x8 | 0x1
            // re-reads servers on a full pass, a model swap or a change to servers.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.MutableLiveData<List<Urls>> serversStateUrls;
                if (episodeViewModel != null) {
                    serversStateUrls = episodeViewModel.urls;
                } else {
                    serversStateUrls = null;
                }
                // Registration runs even when the source is null, which drops any observer left
                // under id 0 by an earlier model. A later change to the new source then reaches
                // onFieldChange case 0.
                updateLiveDataRegistration(0, serversStateUrls);
                if (serversStateUrls != null) {
                    // getValue may be null before the LiveData is first set, and that null reaches
                    // setItems unchanged.
                    serversStateGetValue = serversStateUrls.getValue();
                } else {
                    serversStateGetValue = null;
                }
            } else {
                serversStateGetValue = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData serverState;
                if (episodeViewModel != null) {
                    serverState = episodeViewModel.episodeName;
                } else {
                    serverState = null;
                }
                // Id 1 registers the episodeName source, so its changes arrive as localFieldId 1
                // and set bit 0x2.
                updateLiveDataRegistration(1, serverState);
                if (serverState != null) {
                    serversStateGetValue_1 = (adapters.AdapterState) serverState.getValue();
                } else {
                    serversStateGetValue_1 = null;
                }
            } else {
                serversStateGetValue_1 = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.MutableLiveData<common.DownloadProgress> thumbnailViewImage;
                if (episodeViewModel != null) {
                    thumbnailViewImage = episodeViewModel.seriesImage;
                } else {
                    thumbnailViewImage = null;
                }
                updateLiveDataRegistration(2, thumbnailViewImage);
                if (thumbnailViewImage != null) {
                    // A null source leaves thumbnailViewImageGetValue at its initial null, which
                    // bindImage receives.
                    thumbnailViewImageGetValue = thumbnailViewImage.getValue();
                }
            }
        } else {
            serversStateGetValue = null;
            serversStateGetValue_1 = null;
        }

        // The three writes come after all reads, and each uses the same mask as its read, so a
        // view is rewritten only when its value was just re-read. For example, flags of 0x4 alone
        // skip the list entirely and rebind only the image.
        if ((dirtyFlags & 0x1cL) != 0) {
            common.BindingAdapters.bindImage(this.thumbnailView, thumbnailViewImageGetValue);
        }
        // episodeList receives both the server list and the servers visibility. The two writes are
        // gated separately, so a visibility change leaves the items untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            common.BindingAdapters.setItems(this.episodeList, serversStateGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            common.BindingAdapters.bindVisibility(this.episodeList, serversStateGetValue_1);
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
}
