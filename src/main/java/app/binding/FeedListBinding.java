/*
 * Abstract binding for a feed layout: it holds the loading animation, the list and the
 * pull-to-refresh view, plus a public FeedViewModel field for a subclass's setViewModel to fill.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import series.FeedViewModel;

public abstract class FeedListBinding extends ViewDataBinding {
    public final LottieAnimationView loadingAnimation;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public FeedViewModel viewModel;

    public FeedListBinding(Object _bindingComponent, View _root,
            LottieAnimationView loadingAnimation, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        // The 3 reserves three observable-field slots in ViewDataBinding for a subclass to
        // register change listeners in.
        super(_bindingComponent, _root, 3);
        this.loadingAnimation = loadingAnimation;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(FeedViewModel viewModel);
}
