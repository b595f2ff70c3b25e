/*
 * Abstract binding for one series item, holding a cover image view, the SeriesData to show and a
 * click listener. A subclass supplies setSeries and setClickListener and binds them into the view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.quatetia.nakamanime2.models.serie.SeriesData;
import com.quatetia.nakamanime2.ui.serie.SeriesAdapter;

public abstract class SeriesItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final ShapeableImageView coverImage;

    public SeriesData series;

    public SeriesAdapter.SeriesClickListener clickListener;

    public SeriesItemBinding(View _root, ShapeableImageView coverImage, Object _bindingComponent) {
        // The constructor takes the view first and the binding component last, and passes them to
        // the base class in the (component, root, 0) order it expects. The 0 means no observed
        // fields.
        super(_bindingComponent, _root, 0);
        this.coverImage = coverImage;
    }

    public abstract void setSeries(SeriesData series);

    public abstract void setClickListener(SeriesAdapter.SeriesClickListener clickListener);
}
