/*
 * Binds one favourites row. The item's picture goes to the image view, its name to the title and
 * one more text view, and its description to two further text views. A card click goes to the
 * listener with the current item. Dirty bits are 0x1 listener, 0x2 item and 0x4 first pass.
 * Setters set a bit under the lock and request a rebind; executeBindings clears the bits and
 * updates only the matching views. The listener bit drives no view, because onClick reads the
 * listener at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.models.main.AnimeData;
import com.quatetia.nakamanime2.ui.favourites.FavouritesAdapter;
import common.BindingAdapters;
import callback.ClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FavouriteItemBindingImpl extends FavouriteItemBinding implements ClickCallback.ClickListener {

    /**
     * Slot 7 holds a guideline found only by id; no field keeps it.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline21, 7);
    }

    public final MaterialTextView mboundView4;
    public final MaterialTextView mboundView5;
    public final MaterialTextView mboundView6;
    @NonNull
    public final MaterialCardView mboundView1;
    public final ClickCallback mCallback12;
    public long mDirtyFlags = -1L;

    public FavouriteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 card, 2 image, 3 title, 4 to 6 text views, 7 guideline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 8, sViewsWithIds));
    }

    private FavouriteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShapeableImageView) bindings[2], (MaterialTextView) bindings[3]);
        this.image.setTag(null);
        this.title.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView1 = (MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (MaterialTextView) bindings[6];
        this.mboundView6.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One callback with source id 1; onClick ignores the id.
        mCallback12 = new ClickCallback(this, 1);
        synchronized (this) {
            // 0x4 makes the first pass attach the click callback and fill the text and image
            // views.
            mDirtyFlags = 0x4L;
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
    public final void setClickListener(@Nullable FavouritesAdapter.FavouriteClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setAnimeData(@Nullable AnimeData AnimeData) {
        this.mAnimeData = AnimeData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String animeDataName = null;
        java.lang.String animeDataDescription = null;
        com.quatetia.nakamanime2.models.main.AnimeData animeData = mAnimeData;
        java.lang.String animeDataPic = null;

        // 0x6 means item or first pass. Example: setAnimeData(data) sets bit 0x2, and 0x2 & 0x6 =
        // 2 reads name, pic and description. A null item leaves all three null, and they are
        // passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (animeData != null) {
                // read animeData.name
                animeDataName = animeData.getName();
                // read animeData.pic
                animeDataPic = animeData.getPic();
                // read animeData.description
                animeDataDescription = animeData.getDescription();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each value reaches two views through different setters: bindText from
            // BindingAdapters and the library's TextViewBindingAdapter.setText.
            BindingAdapters.loadImage(this.image, animeDataPic);
            BindingAdapters.bindText(this.title, animeDataName);
            TextViewBindingAdapter.setText(this.mboundView4, animeDataName);
            BindingAdapters.bindText(this.mboundView5, animeDataDescription);
            TextViewBindingAdapter.setText(this.mboundView6, animeDataDescription);
        }
        // 0x4 is set only by the constructor, so the card listener is attached once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // animeData
        com.quatetia.nakamanime2.models.main.AnimeData animeData = mAnimeData;
        // clickListener
        FavouritesAdapter.FavouriteClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            // Invokes the listener's onFavouriteClick function with the item held at click time,
            // which may be null.
            clickListener.onFavouriteClick.invoke(animeData);
        }
    }
}
