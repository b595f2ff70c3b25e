/*
 * Implements SeasonItemBinding by writing season text, root visibility and the cover image into
 * the row, and by routing clicks from four views to the two season listeners. Setters set one bit
 * each in mDirtyFlags and request a rebind. executeBindings takes and clears the bits and updates
 * only the views whose mask matches. Click listeners are attached once on the initial pass.
 * onClick reads season and the listeners at click time, so setting them later needs no
 * re-attaching.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.models.season.SeasonData;
import com.quatetia.nakamanime2.ui.season.SeasonAdapter;

import adapters.AdapterState;
import common.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;

public final class SeasonItemBindingImpl extends SeasonItemBinding implements ClickCallback.ClickListener {

    /**
     * Only the two guidelines, at slots 8 and 9, come from this table. Slots 0 to 7 are the tagged
     * views cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline17, 8);
        sViewsWithIds.put(R.id.guideline18, 9);
    }
    
    public final ClickCallback clickListener0;
    public final ClickCallback clickListener2;
    public final ClickCallback clickListener3;
    public final ClickCallback clickListener1;
    public final MaterialCardView seasonCard;
    public final ConstraintLayout container;
    public final MaterialButton watchButton;
    
    public long mDirtyFlags = -1L;
    
    public SeasonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots cover indices 0 to 9, the highest being the guideline at 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 10, sViewsWithIds));
    }

    private SeasonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 4, 3 and 2 become root, titleText, numberText and cover in the base class.
        super(bindingComponent, root, (LinearLayoutCompat) bindings[5], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (ShapeableImageView) bindings[2]);
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.numberText.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.seasonCard = ((MaterialCardView) bindings[1]);
        this.seasonCard.setTag(null);
        this.container = ((ConstraintLayout) bindings[6]);
        this.container.setTag(null);
        this.watchButton = ((MaterialButton) bindings[7]);
        this.watchButton.setTag(null);
        this.cover.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener0 = new ClickCallback(this, 3);
        this.clickListener2 = new ClickCallback(this, 1);
        this.clickListener3 = new ClickCallback(this, 2);
        this.clickListener1 = new ClickCallback(this, 4);
        synchronized(this) {
                // Bit 5 alone makes the first pass attach all four click listeners. With 0x20
                // inside every mask, it also sets the texts, root visibility and cover.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter call until executeBindings clears the flags, including for
            // the listener bits 0x4 and 0x8, which no view update depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observers are registered (zero local field slots), so no field change ever triggers a
        // rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags under one lock keeps any bit that a setter sets during
            // this pass for the next pass.
            this.mDirtyFlags = 0;
        }
        final String nameText;
        final String colorHex = this.colorHex;
        final String numberText;
        final SeasonData season     = this.season;
        final AdapterState image      = this.image;

        // The texts are read only when season or the initial bit is set and season is non-null.
        // For example, setSeason(null) sets 0x1, both locals become null and both TextViews are
        // cleared.
        if ((dirtyFlags & 0x21L) != 0 && season != null) {
                // read season.name
                nameText = season.getName();
                // read season.number
                numberText = season.getNumber();
        }
        else {
                nameText = null;
                numberText = null;
        }
        // Listeners are attached only on the initial pass. This is enough because onClick looks up
        // the season and the listeners each time a click happens.
        if ((dirtyFlags & 0x20L) != 0) {
            this.root.setOnClickListener(this.clickListener3);
            this.seasonCard.setOnClickListener(this.clickListener2);
            this.container.setOnClickListener(this.clickListener0);
            this.watchButton.setOnClickListener(this.clickListener1);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The row's root visibility follows image (bit 0x2); the image field is not used to
            // load any picture.
            BindingAdapters.bindVisibility(this.root, image);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, nameText);
            TextViewBindingAdapter.setText(this.numberText, numberText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The cover is loaded from the colorHex string and is refreshed on bit 0x10 or on the
            // initial pass.
            BindingAdapters.loadImage(this.cover, colorHex);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Only sourceId 1, from seasonCard, reaches seasonClickListener. Ids 2, 3 and 4, from
        // root, container and watchButton, all go to episodeClickListener with the same season. A
        // null listener makes the click do nothing, and an unknown id falls through the switch.
        switch(sourceId) {
            case 3: {
                // season
                final SeasonData season = this.season;

                // episodeClickListener
                final SeasonAdapter.EpisodeClickListener episodeClickListener = this.episodeClickListener;

                if (episodeClickListener != null) {
                    episodeClickListener.action.invoke(season);
                }
                break;
            }
            case 1: {
                // season
                final SeasonData season1 = this.season;

                // seasonClickListener
                final SeasonAdapter.SeasonClickListener seasonClickListener1 = this.seasonClickListener;

                if (seasonClickListener1 != null) {
                    seasonClickListener1.action.invoke(season1);
                }
                break;
            }
            case 4: {
                // season
                final SeasonData season2 = this.season;

                // episodeClickListener
                final SeasonAdapter.EpisodeClickListener episodeClickListener2 = this.episodeClickListener;

                if (episodeClickListener2 != null) {
                    episodeClickListener2.action.invoke(season2);
                }
                break;
            }
            case 2: {
                // season
                final SeasonData season3 = this.season;

                // episodeClickListener
                final SeasonAdapter.EpisodeClickListener episodeClickListener3 = this.episodeClickListener;

                if (episodeClickListener3 != null) {
                    episodeClickListener3.action.invoke(season3);
                }
                break;
            }
        }
    }

    @Override
    public final void setSeasonClickListener(SeasonAdapter.SeasonClickListener SeasonClickListener) {
        this.seasonClickListener = SeasonClickListener;
        synchronized(this) {
            // Bit 0x4 is not part of any mask in executeBindings. Setting it only marks the
            // binding as pending, because onClick reads the new listener directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setEpisodeClickListener(SeasonAdapter.EpisodeClickListener EpisodeClickListener) {
        this.episodeClickListener = EpisodeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public final void setImage(AdapterState Image) {
        this.image = Image;
        synchronized(this) {
            // Bit 0x2 drives only root visibility, through the 0x22 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void setSeason(SeasonData Season) {
        this.season = Season;
        synchronized(this) {
            // Bit 0x1 drives only the two texts, through the 0x21 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public final void setColorHex(String ColorHex) {
        this.colorHex = ColorHex;
        synchronized(this) {
            // Bit 0x10 drives only the cover image, through the 0x30 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): season
        flag 1 (0x2L): image
        flag 2 (0x4L): seasonClickListener
        flag 3 (0x8L): episodeClickListener
        flag 4 (0x10L): colorHex
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
