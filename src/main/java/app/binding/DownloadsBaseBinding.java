package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.ui.downloads.DownloadsViewModel;

/**
 * mClickListener holds a DownloadsViewModel, not a listener type; setClickListener is the only
 * variable setter.
 */
public abstract class DownloadsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final WebView webView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    public DownloadsViewModel mClickListener;
    @NonNull
    public final MaterialTextView emptyText;

    /**
     * webView, refreshLayout and emptyText are stored as given; all three are annotated non-null.
     */
    public DownloadsBaseBinding(Object _bindingComponent, View _root
            , WebView webView, SwipeRefreshLayout refreshLayout, MaterialTextView emptyText) {
        super(_bindingComponent, _root, 4);
        this.webView = webView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    public abstract void setClickListener(@Nullable DownloadsViewModel clickListener);
}
