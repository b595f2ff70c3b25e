package androidx.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;

import kotlin.jvm.internal.Intrinsics;

import view.size.Dimension;
import view.size.Size;
import view.size.ViewSizeResolver;

/**
 * Static helpers that the compiled code calls by this class name: a = the measured size of a
 * ViewSizeResolver's view, c = the null-checked URL of a WebView request.
 */
public final class f {
    private f() {
    }

    /** The view's size (less its padding when asked), or null while a side is not laid out yet. */
    public static Size a(ViewSizeResolver<?> resolver) {
        View view = resolver.getView();
        boolean inset = resolver.getSubtractPadding();
        int width = view.getWidth() - (inset ? view.getPaddingLeft() + view.getPaddingRight() : 0);
        int height = view.getHeight() - (inset ? view.getPaddingTop() + view.getPaddingBottom() : 0);
        if (width <= 0 || height <= 0) return null;
        return new Size(new Dimension.Px(width), new Dimension.Px(height));
    }

    public static Uri c(Object view, String viewName, WebResourceRequest request, String requestName) {
        Intrinsics.checkNotNullParameter(view, viewName);
        Intrinsics.checkNotNullParameter(request, requestName);
        return request.getUrl();
    }
}
