/*
 * Declares the web view, refresh layout and empty text of the downloads screen, plus five views
 * looked up by id at construction. It also inflates fragment_downloads without a parent. A
 * subclass implements setClickListener for a DownloadsViewModel, and getClickListener returns
 * whatever mClickListener holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.ui.downloads.DownloadsViewModel;

public abstract class DownloadsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final WebView webView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    public DownloadsViewModel mClickListener;
    @NonNull
    public final MaterialTextView emptyText;
    // Views the screen drives itself, found by their ids in fragment_downloads
    public final View linearLayout15;
    public final View customProgressBar;
    @Nullable
    public final View errorMatane;
    public final TextView downloadLabel;
    public final View button6;

    public DownloadsBaseBinding(Object _bindingComponent, View _root
            , WebView webView, SwipeRefreshLayout refreshLayout, MaterialTextView emptyText) {
        // Four local observable slots, which a subclass can use to track observed values.
        super(_bindingComponent, _root, 4);
        this.webView = webView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        // findViewById returns null when the tree has no view with that id; of these five, only
        // errorMatane is marked @Nullable.
        this.linearLayout15 = _root.findViewById(R.id.linearLayout15);
        this.customProgressBar = _root.findViewById(R.id.customProgressBar);
        this.errorMatane = _root.findViewById(R.id.errorMatane);
        this.downloadLabel = _root.findViewById(R.id.downloadLabel);
        this.button6 = _root.findViewById(R.id.button6);
    }

    public static DownloadsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Not attached to any parent; the caller adds the root view to its hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_downloads, null, false);
    }

    @Nullable
    public DownloadsViewModel getClickListener() {
        // Null unless mClickListener has been assigned.
        return mClickListener;
    }

    public abstract void setClickListener(@Nullable DownloadsViewModel clickListener);
}
