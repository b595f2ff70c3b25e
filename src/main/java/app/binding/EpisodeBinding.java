/*
 * Binds an episode screen's views to an EpisodeViewModel held in clickHandler, observing ten of
 * that model's LiveData fields. Each observed field owns one bit in mDirtyFlags, which
 * onFieldChange sets when that LiveData fires. setClickHandler sets bit 0x400 and the constructor
 * sets bit 0x800 for the first pass. executeBindings takes and clears the bits under the object
 * lock, re-reads and re-observes only the LiveData whose group matches, and then pushes the values
 * into views through BindingAdapters, TextViewBindingAdapter and setBackgroundColor. Until a
 * handler is set, every read yields null.
 */
package app.binding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.models.episode.EpisodeData;
import com.quatetia.nakamanime2.models.episode.Urls;
import com.quatetia.nakamanime2.ui.episode.EpisodeViewModel;

import java.util.List;

import adapters.AdapterState;
import common.BindingAdapters;
import common.DownloadProgress;

public final class EpisodeBinding extends EpisodeBindingBase  {

    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array.
     * Slots 11 to 22 come from this table; slots 0 to 10 are the tagged views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serversList, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.guideline3, 14);
        sViewsWithIds.put(R.id.guideline4, 15);
        sViewsWithIds.put(R.id.informativeText, 16);
        sViewsWithIds.put(R.id.cardView, 17);
        sViewsWithIds.put(R.id.loadingIntro, 18);
        sViewsWithIds.put(R.id.guideline12, 19);
        sViewsWithIds.put(R.id.guideline13, 20);
        sViewsWithIds.put(R.id.guideline14, 21);
        sViewsWithIds.put(R.id.guideline15, 22);
    }
    
    public final ImageView coverImage;
    public final LottieAnimationView loadingAnimation;
    public final TextView nameText;
    public final ScrollView serversScroll;
    public final TextView descriptionText;
    
    /**
     * Bits 0 to 11 follow the flag mapping at the end of the class. The -1L start value is
     * overwritten with 0x800L in the constructor before the first rebind is requested.
     */
    public long mDirtyFlags = -1L;
    
    public EpisodeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 23 slots, indices 0 to 22, so 22 is the highest index the
        // constructor or the id table may use.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 23, sViewsWithIds));
    }

    private EpisodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives slots 17, 16, 5, 7, 4, 6, 2 and 11 in its own parameter
        // order. If a view in the layout has a different type than its cast, the cast throws
        // ClassCastException.
        super(bindingComponent, root, (MaterialCardView) bindings[17], (MaterialTextView) bindings[16], (MaterialTextView) bindings[5], (MaterialButton) bindings[7], (ExtendedFloatingActionButton) bindings[4], (MaterialButton) bindings[6], (RecyclerView) bindings[2], (MaterialCardView) bindings[11]);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.serversScroll = ((ScrollView) bindings[1]);
        this.serversScroll.setTag(null);
        this.loadingAnimation = ((LottieAnimationView) bindings[10]);
        this.loadingAnimation.setTag(null);
        this.coverImage = ((ImageView) bindings[3]);
        this.coverImage.setTag(null);
        this.nameText = ((TextView) bindings[8]);
        this.nameText.setTag(null);
        this.descriptionText = ((TextView) bindings[9]);
        this.descriptionText.setTag(null);
        this.primaryButton.setTag(null);
        this.fab.setTag(null);
        this.secondaryButton.setTag(null);
        this.episodeList.setTag(null);
        // Storing the binding under R.id.dataBinding on the root view lets it be looked up from
        // that view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only bit 11 is set here, but 0x800 is part of every group mask in
                // executeBindings. The first pass therefore reads and observes all ten LiveData
                // values and also sets the error text, which no later pass sets again.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any setter or observer sets a bit until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void setClickHandler(EpisodeViewModel ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x400 is part of every group mask. Swapping handlers therefore re-reads and
            // re-registers all ten LiveData from the new model on the next pass. The error text is
            // not rewritten, because it is gated on 0x800 alone.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(28);
        // requestRebind schedules a binding pass instead of running executeBindings right away, so
        // several setter calls before that pass fold into one update.
        super.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, from 0
        // for episode to 9 for seriesImage. An id outside 0 to 9 returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0:
                // Only fieldId 0, which signals that the whole value changed, marks the field
                // dirty; any other fieldId is reported as unchanged.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeViewModelSeasonTitle(fieldId);
            case 2:
                return onChangeViewModelSeasonNumber(fieldId);
            case 3:
                return onChangeViewModelEpisodeState(fieldId);
            case 4:
                return onChangeViewModelEpisodeName(fieldId);
            case 5:
                return onChangeViewModelServers(fieldId);
            case 6:
                return onChangeViewModelUrls(fieldId);
            case 7:
                return onChangeViewModelLoading(fieldId);
            case 8:
                return onChangeViewModelBackgroundColor(fieldId);
            case 9:
                return onChangeViewModelSeriesImage(fieldId);
        }
        return false;
    }
    /**
     * Each helper sets only its own field's bit and returns true, which tells the base class that
     * a rebind is needed.
     */
    public final boolean onChangeViewModelSeasonTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSeasonNumber(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEpisodeState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEpisodeName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelServers(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits do not follow the order of the methods: loading uses 0x80 (bit 7) and urls uses 0x40
     * (bit 6), matching localFieldId cases 7 and 6.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUrls(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBackgroundColor(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSeriesImage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the flags under the same lock means that a bit set by another
            // thread while this pass runs is kept for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String backgroundColor = null;
        AdapterState episodeNameGetData = null;
        AdapterState seasonTitleGetData = null;
        AdapterState seasonNumberGetData = null;
        AdapterState episodeStateGetData = null;
        DownloadProgress loadingGetData = null;
        DownloadProgress coverGetData = null;
        androidx.lifecycle.MutableLiveData<EpisodeData> viewModelEpisode = null;
        String description = null;
        String name = null;
        androidx.lifecycle.LiveData seasonTitle = null;
        EpisodeData episodeGetData = null;
        EpisodeViewModel clickHandler = this.clickHandler;
        androidx.lifecycle.LiveData episodeName = null;
        List<Urls> urlsGetData = null;
        String serversGetData = null;
        androidx.lifecycle.LiveData seasonNumber = null;
        androidx.lifecycle.LiveData episodeState = null;
        androidx.lifecycle.MutableLiveData<String> viewModelBackgroundColor = null;
        androidx.lifecycle.MutableLiveData<DownloadProgress> viewModelLoading = null;
        androidx.lifecycle.MutableLiveData<List<Urls>> viewModelUrls = null;
        androidx.lifecycle.MutableLiveData<DownloadProgress> viewModelSeriesImage = null;
        androidx.lifecycle.MutableLiveData<String> viewModelServers = null;

        // 0xfff covers all twelve bits, so the read block runs whenever anything is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {

                // 0xc01 is the episode bit 0x1 plus the handler bit 0x400 and the initial bit
                // 0x800, and every group below follows the same pattern with its own bit. For
                // example, when only the episode LiveData fires, the flags are 0x1, so only this
                // group runs and only nameText and descriptionText are rewritten.
                if ((dirtyFlags & 0xc01L) != 0) {

                        if (clickHandler != null) {
                            // read ViewModel.episode
                            viewModelEpisode = clickHandler.episode;
                        }
                    // Registering under local id 0 routes later changes of this LiveData to case 0
                    // of onFieldChange. Because this runs on every matching pass, the observer
                    // follows the current handler's LiveData after setClickHandler swaps models.
                    updateLiveDataRegistration(0, viewModelEpisode);
                    if (viewModelEpisode != null) {
                        // read ViewModel.episode.getValue()
                        episodeGetData = viewModelEpisode.getValue();
                    }
                    // When there is no handler, no episode LiveData or no value, name and
                    // description stay null, and the setText calls further down write null into
                    // both TextViews.
                    if (episodeGetData != null) {
                        // read episode.name
                        name = episodeGetData.getName();
                        // read episode.description
                        description = episodeGetData.getDescription();
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {

                        if (clickHandler != null) {
                            // read ViewModel.seasonTitle
                            seasonTitle = clickHandler.seasonTitle;
                        }
                    updateLiveDataRegistration(1, seasonTitle);
                    if (seasonTitle != null) {
                        // read ViewModel.seasonTitle.getValue()
                        seasonTitleGetData = (AdapterState) seasonTitle.getValue();
                    }
                }
                if ((dirtyFlags & 0xc04L) != 0) {

                        if (clickHandler != null) {
                            // read ViewModel.seasonNumber
                            seasonNumber = clickHandler.seasonNumber;
                        }
                    updateLiveDataRegistration(2, seasonNumber);
                    if (seasonNumber != null) {
                        // read ViewModel.seasonNumber.getValue()
                        seasonNumberGetData = (AdapterState) seasonNumber.getValue();
                    }
                }
                if ((dirtyFlags & 0xc08L) != 0) {

                        if (clickHandler != null) {
                            // read ViewModel.episodeState
                            episodeState = clickHandler.episodeState;
                        }
                    updateLiveDataRegistration(3, episodeState);
                    if (episodeState != null) {
                        // read ViewModel.episodeState.getValue()
                        episodeStateGetData = (AdapterState) episodeState.getValue();
                    }
                }
                if ((dirtyFlags & 0xc10L) != 0) {

                        if (clickHandler != null) {
                            // read ViewModel.episodeName
                            episodeName = clickHandler.episodeName;
                        }
                    updateLiveDataRegistration(4, episodeName);
                    if (episodeName != null) {
                        // read ViewModel.episodeName.getValue()
                        episodeNameGetData = (AdapterState) episodeName.getValue();
                    }
                }
                if ((dirtyFlags & 0xc20L) != 0) {

                        if (clickHandler != null) {
                            // read ViewModel.servers
                            viewModelServers = clickHandler.subtitle;
                        }
                    updateLiveDataRegistration(5, viewModelServers);
                    if (viewModelServers != null) {
                        // read ViewModel.servers.getValue()
                        serversGetData = viewModelServers.getValue();
                    }
                }
                if ((dirtyFlags & 0xc40L) != 0) {

                        if (clickHandler != null) {
                            // read ViewModel.urls
                            viewModelUrls = clickHandler.urls;
                        }
                    updateLiveDataRegistration(6, viewModelUrls);
                    if (viewModelUrls != null) {
                        // read ViewModel.urls.getValue()
                        urlsGetData = viewModelUrls.getValue();
                    }
                }
                if ((dirtyFlags & 0xc80L) != 0) {

                        if (clickHandler != null) {
                            // read ViewModel.loading
                            viewModelLoading = clickHandler.loading;
                        }
                    updateLiveDataRegistration(7, viewModelLoading);
                    if (viewModelLoading != null) {
                        // read ViewModel.loading.getValue()
                        loadingGetData = viewModelLoading.getValue();
                    }
                }
                if ((dirtyFlags & 0xd00L) != 0) {

                        if (clickHandler != null) {
                            // read ViewModel.backgroundColor
                            viewModelBackgroundColor = clickHandler.backgroundColor;
                        }
                    updateLiveDataRegistration(8, viewModelBackgroundColor);
                    if (viewModelBackgroundColor != null) {
                        // read ViewModel.backgroundColor.getValue()
                        backgroundColor = viewModelBackgroundColor.getValue();
                    }
                }
                if ((dirtyFlags & 0xe00L) != 0) {

                        if (clickHandler != null) {
                            // read ViewModel.seriesImage
                            viewModelSeriesImage = clickHandler.seriesImage;
                        }
                    updateLiveDataRegistration(9, viewModelSeriesImage);
                    if (viewModelSeriesImage != null) {
                        // read ViewModel.seriesImage.getValue()
                        coverGetData = viewModelSeriesImage.getValue();
                    }
                }
        }
        // Only the initial pass sets the error text, which is taken from the
        // R.string.errorWithVideo resource.
        if ((dirtyFlags & 0x800L) != 0) {
            BindingAdapters.setErrorMessage(this.subtitleText, this.subtitleText.getResources().getString(R.string.errorWithVideo));
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // serversScroll visibility follows the episodeState value, not the servers value.
            BindingAdapters.bindVisibility(this.serversScroll, episodeStateGetData);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Loading progress and the cover image come from two separate DownloadProgress
            // LiveData, loading and seriesImage, each gated on its own bit.
            BindingAdapters.bindProgress(this.loadingAnimation, loadingGetData);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            BindingAdapters.bindImage(this.coverImage, coverGetData);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Both texts come from the single episode value, so they always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Both buttons get the same color. A null string leaves the previous background in
            // place, and the string must be in a form Color.parseColor accepts, for example
            // "#FF0000", which gives 0xFFFF0000.
            if (backgroundColor != null) {
                this.primaryButton.setBackgroundColor(Color.parseColor(backgroundColor));
            }
            if (backgroundColor != null) {
                this.secondaryButton.setBackgroundColor(Color.parseColor(backgroundColor));
            }
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The primary button's visibility follows seasonTitle, and the secondary button's
            // visibility follows seasonNumber further down.
            BindingAdapters.bindVisibility(this.primaryButton, seasonTitleGetData);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The subtitle LiveData value is the fab's color string. It follows the same null-skip
            // and parse rules as backgroundColor.
            if (serversGetData != null) {
                // The fab is colored only from this group, on bit 0x20, and does not react to the
                // backgroundColor bit.
                this.fab.setBackgroundColor(Color.parseColor(serversGetData));
            }
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            BindingAdapters.bindVisibility(this.secondaryButton, seasonNumberGetData);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // The list's items come from urls (bit 0x40), while its visibility follows episodeName
            // (bit 0x10). This lets contents and visibility update on separate passes.
            BindingAdapters.setItems(this.episodeList, urlsGetData);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            BindingAdapters.bindVisibility(this.episodeList, episodeNameGetData);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.episode
        flag 1 (0x2L): ViewModel.seasonTitle
        flag 2 (0x4L): ViewModel.seasonNumber
        flag 3 (0x8L): ViewModel.episodeState
        flag 4 (0x10L): ViewModel.episodeName
        flag 5 (0x20L): ViewModel.servers
        flag 6 (0x40L): ViewModel.urls
        flag 7 (0x80L): ViewModel.loading
        flag 8 (0x100L): ViewModel.backgroundColor
        flag 9 (0x200L): ViewModel.seriesImage
        flag 10 (0x400L): clickHandler
        flag 11 (0x800L): initial binding
    flag mapping end*/
}
