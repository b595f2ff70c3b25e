/*
 * Binds one anime row. The item's picture goes to the image view, its name to two text views and
 * the color string to the card's tint, and a card click goes to the listener with the current
 * item. Dirty bits are 0x1 color, 0x2 item, 0x4 listener and 0x8 first pass. Setters set a bit
 * under the lock and request a rebind; executeBindings clears the bits and updates only the
 * matching views. The listener bit starts no view work, because onClick reads the listener field
 * at click time.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.graphics.Color;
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
import com.quatetia.nakamanime2.models.AnimeInnerData;
import com.quatetia.nakamanime2.ui.anime.AnimeAdapter;

import common.BindingAdapters;
import callback.ClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AnimeInnerItemBindingImpl extends AnimeInnerItemBinding implements ClickCallback.ClickListener {
    public final MaterialTextView mboundView2;
    public final ClickCallback mCallback2;
    @NonNull
    public final MaterialCardView mboundView0;
    public long mDirtyFlags = -1L;

    public AnimeInnerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root layout, 1 the card, 2 the image, 3 the title and 4 a second text
        // view. No views are mapped by id only.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 5, null));
    }

    private AnimeInnerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (MaterialTextView) bindings[3]);
        this.image.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        mboundView0 = (MaterialCardView) bindings[1];
        mboundView0.setTag(null);
        mboundView2 = (MaterialTextView) bindings[4];
        mboundView2.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is handed back to onClick, which ignores it because this binding creates a
        // single callback.
        mCallback2 = new ClickCallback(this, 1);
        synchronized (this) {
            // Bit 0x8 makes the first pass attach the click callback and run every group.
            mDirtyFlags = 8L;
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
    public final void setColor(@Nullable String Color) {
        this.mColor = Color;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setAnimeData(@Nullable AnimeInnerData AnimeData) {
        this.mAnimeData = AnimeData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setClickListener(@Nullable AnimeAdapter.AnimeClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String color = mColor;
        java.lang.String animeDataPic = null;
        com.quatetia.nakamanime2.models.AnimeInnerData animeData = mAnimeData;
        java.lang.String animeDataName = null;

        // 0xa means item or first pass. With a null item, pic and name stay null and are passed on
        // as null.
        if ((dirtyFlags & 0xaL) != 0) {


            if (animeData != null) {
                // read animeData.pic
                animeDataPic = animeData.getPic();
                // read animeData.name
                animeDataName = animeData.getName();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.loadImage(this.image, animeDataPic);
            TextViewBindingAdapter.setText(this.mboundView2, animeDataName);
            BindingAdapters.bindText(this.title, animeDataName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached once on the first pass, so later listener changes need no rebind.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null color leaves the current tint. Otherwise Color.parseColor needs a form such
            // as "#FF5722", which gives a single-color tint list, and it throws
            // IllegalArgumentException on text it cannot parse.
            if (color != null) {
                this.mboundView0.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
            }
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // animeData
        com.quatetia.nakamanime2.models.AnimeInnerData animeData = mAnimeData;
        // clickListener
        com.quatetia.nakamanime2.ui.anime.AnimeAdapter.AnimeClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        // Without a listener the click is dropped.
        if (clickListenerJavaLangObjectNull) {

            // Sends the item held at click time, which is null if setAnimeData was never called.
            clickListener.onClick(animeData);
        }
    }

}
