/*
 * Declares the image and container views of a main-list item plus its click handler and anime
 * data, and leaves the setters to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.quatetia.nakamanime2.models.main.AnimeData;
import com.quatetia.nakamanime2.ui.main.MainAdapter;

public abstract class MainItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final ConstraintLayout card;
    /**
     * Public fields without the m prefix, read and written directly.
     */
    public MainAdapter.MainAnimeClickHandler clickListener;
    public AnimeData animeData;

    /**
     * The binding component comes last here, unlike the other bindings, and card precedes image.
     */
    public MainItemBinding(View _root, ConstraintLayout card, ShapeableImageView image, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.card = card;
    }

    public abstract void setClickListener(@Nullable MainAdapter.MainAnimeClickHandler clickListener);

    public abstract void setAnimeData(@Nullable AnimeData animeData);
}
