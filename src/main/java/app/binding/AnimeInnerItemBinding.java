/*
 * Declares the image and title views of an item_anime_fragment row, plus its data, click listener
 * and color variables, with getters over the stored fields. A concrete subclass implements the
 * three setters. It reads the fields when binding and when the row is clicked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.models.AnimeInnerData;
import com.quatetia.nakamanime2.ui.anime.AnimeAdapter;

public abstract class AnimeInnerItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final ImageView image;
    @NonNull
    public final MaterialTextView title;
    /**
     * Held so a click can pass the item back; null until setAnimeData assigns it.
     */
    public AnimeInnerData mAnimeData;
    public AnimeAdapter.AnimeClickListener mClickListener;
    public String mColor;

    public AnimeInnerItemBinding(Object _bindingComponent, View _root, ImageView image, MaterialTextView title) {
        // Zero observable fields: values reach the views only through the setters.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.title = title;
    }

    /** A row of item_anime_fragment, inflated without a parent. */
    public static AnimeInnerItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_anime_fragment, null, false);
    }

    public AnimeInnerData getAnimeData() {
        return mAnimeData;
    }

    public AnimeAdapter.AnimeClickListener getClickListener() {
        return mClickListener;
    }

    public String getColor() {
        return mColor;
    }

    public abstract void setAnimeData(@Nullable AnimeInnerData animeData);

    public abstract void setClickListener(@Nullable AnimeAdapter.AnimeClickListener clickListener);

    public abstract void setColor(@Nullable String color);
}
