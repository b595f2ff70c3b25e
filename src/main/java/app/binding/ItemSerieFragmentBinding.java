/*
 * Binds one series card and sends taps on it to a listener. The constructor maps the five tagged
 * views of the inflated layout and keeps the name and number texts. It then attaches a
 * ClickCallback with id 1 to the card, tags the root and asks for a first rebind. setSeries marks
 * the binding dirty and schedules a rebind. executeBindings then writes the cover, name and number
 * onto the views, writing null to each when no series is set. onClick passes the current series to
 * the listener's action only when both the listener and the series are present.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.models.serie.SeriesData;
import com.quatetia.nakamanime2.ui.serie.SeriesAdapter;

import callback.ClickCallback;
import common.BindingAdapters;

/**
 * The binding of item_serie_fragment: one series card (slots 0 root, 1 card, 2 cover, 3 name,
 * 4 number). A tap on the card hands the series to the click listener.
 */
public final class ItemSerieFragmentBinding extends SeriesItemBinding implements ClickCallback.ClickListener {
    private final MaterialTextView nameText;
    private final MaterialTextView numberText;
    /**
     * Starts true so that the first executeBindings runs even before any series is set.
     * hasPendingBindings reports this value.
     */
    private boolean dirty = true;

    public ItemSerieFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 5 tagged views under the root into an array. Each view's index
        // in that array is the slot the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 5, null));
    }

    private ItemSerieFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ShapeableImageView) bindings[2], bindingComponent);
        nameText = (MaterialTextView) bindings[3];
        numberText = (MaterialTextView) bindings[4];
        ((View) bindings[1]).setOnClickListener(new ClickCallback(this, 1));
        // With this tag, the data binding library can find this binding from the view instead of
        // binding the view a second time.
        root.setTag(R.id.dataBinding, this);
        requestRebind();
    }

    @Override
    public void setSeries(SeriesData series) {
        this.series = series;
        dirty = true;
        requestRebind();
    }

    @Override
    public void setClickListener(SeriesAdapter.SeriesClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the views are written. A setSeries call made during binding sets it
        // again, so that change is not lost.
        dirty = false;
        // Read once into a local so that all three views come from the same series.
        SeriesData series = this.series;
        BindingAdapters.loadImage(coverImage, series == null ? null : series.getPic());
        TextViewBindingAdapter.setText(nameText, series == null ? null : series.getName());
        TextViewBindingAdapter.setText(numberText, series == null ? null : series.getNumber());
    }

    @Override
    public void onClick(int sourceId) {
        if (clickListener != null && series != null) {
            clickListener.action.invoke(series);
        }
    }
}
