/*
 * Declares the start icon, end icon and card views of an episode row. It also holds six variables
 * for a subclass to bind: the episode, its number, a click listener, two icon states and a color
 * string. EpisodeItemBindingImpl implements each setter by storing the value and scheduling a
 * rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.quatetia.nakamanime2.models.episode.Urls;
import adapters.AdapterState;

public abstract class EpisodeItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final ImageView startIconView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView endIconView;
    public Urls mEpisode;
    /**
     * Boxed, so it can be null; it is unboxed when the row is clicked with a listener set.
     */
    public Integer mEpisodeNumber;
    public episodes.EpisodeClickListener mClickListener;
    public AdapterState mStartIcon;
    public AdapterState mEndIcon;
    public String mColor;

    public EpisodeItemBinding(Object _bindingComponent, View _root
            , ImageView startIconView, ImageView endIconView, MaterialCardView cardView) {
        super(_bindingComponent, _root, 0);
        this.startIconView = startIconView;
        this.endIconView = endIconView;
        this.cardView = cardView;
    }

    public abstract void setEpisode(@Nullable Urls episode);

    public abstract void setEpisodeNumber(@Nullable Integer episodeNumber);

    public abstract void setClickListener(@Nullable episodes.EpisodeClickListener clickListener);

    public abstract void setStartIcon(@Nullable AdapterState startIcon);

    public abstract void setEndIcon(@Nullable AdapterState endIcon);

    public abstract void setColor(@Nullable String color);
}
