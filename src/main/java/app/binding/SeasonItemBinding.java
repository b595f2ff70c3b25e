/*
 * Abstract binding for one season row, holding its four views and the variables a subclass binds
 * into them: a SeasonData, an AdapterState, a color string and two click listeners. The abstract
 * setters are the way callers change these variables. SeasonItemBindingImpl implements them so
 * that each call marks a dirty bit and schedules a rebind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.models.season.SeasonData;
import com.quatetia.nakamanime2.ui.season.SeasonAdapter;

import adapters.AdapterState;

public abstract class SeasonItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * This is a layout view that takes root as its name. It is separate from the binding's root
     * view passed as _root.
     */
    public final LinearLayoutCompat root;

    public final MaterialTextView titleText;

    public final MaterialTextView numberText;

    public final ShapeableImageView cover;

    /**
     * Read both when binding and again when a click happens, so clicks always deliver the current
     * season.
     */
    public SeasonData season;

    public AdapterState image;

    public String colorHex;

    public SeasonAdapter.SeasonClickListener seasonClickListener;

    public SeasonAdapter.EpisodeClickListener episodeClickListener;

    public SeasonItemBinding(Object _bindingComponent, View _root, LinearLayoutCompat root, MaterialTextView titleText, MaterialTextView numberText, ShapeableImageView cover) {
        // Zero local field slots: nothing in this binding is observed, and changes only arrive
        // through the setters.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.titleText = titleText;
        this.numberText = numberText;
        this.cover = cover;
    }

    public abstract void setSeasonClickListener(SeasonAdapter.SeasonClickListener seasonClickListener);

    public abstract void setEpisodeClickListener(SeasonAdapter.EpisodeClickListener episodeClickListener);

    public abstract void setImage(AdapterState image);

    public abstract void setSeason(SeasonData season);

    public abstract void setColorHex(String colorHex);
}
