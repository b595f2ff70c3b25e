/*
 * Declares the image and title views of a favourites row and its click listener and anime data
 * variables. FavouriteItemBindingImpl implements the setters by storing the value and scheduling a
 * rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.models.main.AnimeData;
import com.quatetia.nakamanime2.ui.favourites.FavouritesAdapter;

public abstract class FavouriteItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final MaterialTextView title;
    public FavouritesAdapter.FavouriteClickListener mClickListener;
    /**
     * Null until setAnimeData assigns it; a click before then passes null.
     */
    public AnimeData mAnimeData;

    public FavouriteItemBinding(Object _bindingComponent, View _root
            , ShapeableImageView image, MaterialTextView title) {
        // Zero observable slots, so views change only through the setters.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.title = title;
    }

    public abstract void setClickListener(@Nullable FavouritesAdapter.FavouriteClickListener clickListener);

    public abstract void setAnimeData(@Nullable AnimeData animeData);
}
