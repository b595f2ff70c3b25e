/*
 * Binds one episode row. The episode name goes to two text views, each AdapterState to the
 * visibility of one icon, and the color string to the card tint. A card click goes to the listener
 * with the episode number and the episode. Dirty bits are 0x1 episode, 0x2 number, 0x4 start icon,
 * 0x8 color, 0x10 end icon, 0x20 listener and 0x40 first pass. executeBindings clears the bits and
 * updates only the views whose bit or the first-pass bit is set. The number and listener bits
 * drive no view, because onClick reads both at click time.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.models.episode.Urls;
import adapters.AdapterState;
import common.BindingAdapters;
import callback.ClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EpisodeItemBindingImpl extends EpisodeItemBinding implements ClickCallback.ClickListener {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The guidelines get slots 6 and 7 only so mapBindings can find them by id; no field keeps
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline19, 6);
        sViewsWithIds.put(R.id.guideline20, 7);
    }

    public final ClickCallback mCallback9;
    public final MaterialTextView mboundView2;
    public final MaterialTextView mboundView3;
    public long mDirtyFlags = -1L;

    public EpisodeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 card, 2 and 3 name texts, 4 start icon, 5 end icon, 6 and 7
        // guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 8, sViewsWithIds));
    }

    private EpisodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[4], (ImageView) bindings[5], (MaterialCardView) bindings[1]);
        this.startIconView.setTag(null);
        this.endIconView.setTag(null);
        this.cardView.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        mboundView2 = (MaterialTextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (MaterialTextView) bindings[3];
        mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback9 = new ClickCallback(this, 1);
        synchronized (this) {
            // 0x40 makes the first pass run every group, including attaching the click callback.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public final void setEpisode(@Nullable Urls Episode) {
        this.mEpisode = Episode;
        synchronized (this) {
            // Bit 0x1 reruns both the name read and the two text setters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setEpisodeNumber(@Nullable Integer EpisodeNumber) {
        this.mEpisodeNumber = EpisodeNumber;
        synchronized (this) {
            // The number sets bit 0x2, which no group in executeBindings tests; the value only
            // matters on click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setClickListener(@Nullable episodes.EpisodeClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setStartIcon(@Nullable AdapterState StartIcon) {
        this.mStartIcon = StartIcon;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void setEndIcon(@Nullable AdapterState EndIcon) {
        this.mEndIcon = EndIcon;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setColor(@Nullable String Color) {
        this.mColor = Color;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Urls episode = mEpisode;
        java.lang.String episodeName = null;
        AdapterState startIcon = mStartIcon;
        java.lang.String color = mColor;
        AdapterState endIcon = mEndIcon;

        // 0x41 means episode or first pass. A null episode leaves the name null, and that null is
        // passed to both text setters.
        if ((dirtyFlags & 0x41L) != 0) {


            if (episode != null) {
                // read episode.name
                episodeName = episode.getName();
            }
        }

        // 0x50: endIcon changed or first pass. A null state is passed to bindVisibility unchanged.
        if ((dirtyFlags & 0x50L) != 0) {

            BindingAdapters.bindVisibility(this.endIconView, endIcon);
        }
        // Example: after setColor("#00FF00") alone the bits are 0x8, so 0x8 & 0x48 tints the card
        // while 0x8 & 0x41 = 0 leaves the names untouched. A null color keeps the old tint, and an
        // unparsable one makes Color.parseColor throw IllegalArgumentException.
        if ((dirtyFlags & 0x48L) != 0) {

            if (color != null) {
                this.cardView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached once, so changing the listener later needs no rebind.
            this.cardView.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            BindingAdapters.bindVisibility(this.startIconView, startIcon);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            BindingAdapters.bindText(this.mboundView2, episodeName);
            TextViewBindingAdapter.setText(this.mboundView3, episodeName);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // clickListener
        episodes.EpisodeClickListener clickListener = mClickListener;
        // episode
        Urls episode = mEpisode;
        // episodeNumber
        Integer episodeNumber = mEpisodeNumber;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            // Auto-unboxing throws NullPointerException if no episode number was set while a
            // listener is present, so set the number before the row can be clicked.
            int episodeNumberValue = episodeNumber;
            // Passes the episode as it is held at click time, which may be null.
            clickListener.onClick.invoke(episodeNumberValue, episode);
        }
    }
}
