/*
 * Computes a view's drawable size in pixels for the view.size resolver, from the view's current
 * width and height.
 */
package androidx.activity;

import android.view.View;

import view.size.Dimension;
import view.size.Size;
import view.size.ViewSizeResolver;

/**
 * Static helper for view.size: the measured size of a ViewSizeResolver's view.
 */
public final class ViewSizes {
    private ViewSizes() {
    }

    /** The view's size (less its padding when asked), or null while a side is not laid out yet. */
    public static Size measuredSize(ViewSizeResolver<?> resolver) {
        View view = resolver.getView();
        boolean inset = resolver.getSubtractPadding();
        // With padding subtracted, a 100 px wide view with 8 px left and right padding yields 84.
        // Padding as wide as the view gives zero or less, which also returns null.
        int width = view.getWidth() - (inset ? view.getPaddingLeft() + view.getPaddingRight() : 0);
        int height = view.getHeight() - (inset ? view.getPaddingTop() + view.getPaddingBottom() : 0);
        if (width <= 0 || height <= 0) return null;
        return new Size(new Dimension.Px(width), new Dimension.Px(height));
    }
}
