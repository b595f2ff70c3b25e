/*
 * Binds one movie list item, a card with an image, a title and a name, to an AnimeData and sends
 * taps on the card to a MoviesClickHandler. setAnime and setClickHandler store their value, set a
 * bit and schedule a rebind. executeBindings() rebinds the image and both texts when the anime bit
 * 0x1 or the first-pass bit 0x4 is set. The click callback, installed on the first pass, reads the
 * current handler and anime at tap time.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.models.main.AnimeData;
import com.quatetia.nakamanime2.ui.movies.MoviesAdapter.MoviesClickHandler;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import common.BindingAdapters;
import callback.ClickCallback;

public final class MovieItemBindingImpl extends MovieItemBinding implements ClickCallback.ClickListener {
    /**
     * Bits are 0x1 for the anime, 0x2 for the click handler and 0x4 for the first pass, always
     * accessed under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public final MaterialCardView cardView;
    public final ClickCallback clickCallback;
    public final MaterialTextView nameText;

    public MovieItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, all found by binding tag: 0 is the root layout, 1 the card, 2 the image, 3
        // the title and 4 the name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 5,
                null));
    }

    // Java 17 allows no statement before super(...): the views are mapped in the call above
    private MovieItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (MaterialTextView) bindings[3]);
        this.imageView.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.nameText = (MaterialTextView) bindings[4];
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callback carries index 1, which onClick does not use.
        this.clickCallback = new ClickCallback(this, 1);
        synchronized (this) {
            // Only the first-pass bit is set, but the 0x5 mask in executeBindings() makes the first pass also
            // bind the anime, even when it is null.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setAnime(AnimeData anime) {
        this.anime = anime;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setClickHandler(MoviesClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // executeBindings() never tests 0x2, because onClick reads the handler at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String animeName = null;
        java.lang.String animePic = null;
        com.quatetia.nakamanime2.models.main.AnimeData anime = this.anime;

        // With a null anime, the name and picture stay null and are still passed to all three
        // views below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (anime != null) {
                animeName = anime.getName();
                animePic = anime.getPic();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImage(this.imageView, animePic);
            // Both texts show the same name; nameText goes through the standard adapter and
            // titleText through the app's bindText.
            TextViewBindingAdapter.setText(this.nameText, animeName);
            BindingAdapters.bindText(this.titleText, animeName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback object never changes, so it is set on the card only on the first pass.
            this.cardView.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onClick(int index) {
        final AnimeData anime1 = this.anime;
        final MoviesClickHandler clickHandler = this.clickHandler;
        final boolean clickHandlerBoolean0 = clickHandler != null;

        // With no handler set, a tap does nothing.
        if ((clickHandlerBoolean0)) {
            clickHandler.getClass();
            // If a handler is set while the anime is still null, this throws and the action is not
            // called.
            Intrinsics.checkNotNullParameter(anime1, "animeData");
            clickHandler.action.invoke(anime1);
        }
    }
}
