/*
 * Abstract binding for a movies list layout: it holds the loading animation, the list and the
 * pull-to-refresh view, plus a public MoviesViewModel field for a subclass's setViewModel to fill.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.quatetia.nakamanime2.ui.movies.MoviesViewModel;

public abstract class MoviesListBinding extends ViewDataBinding {
    public final LottieAnimationView loadingAnimation;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public MoviesViewModel viewModel;

    public MoviesListBinding(Object _bindingComponent, View _root,
            LottieAnimationView loadingAnimation, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        // The 3 reserves three observable-field slots in ViewDataBinding for a subclass to
        // register change listeners in.
        super(_bindingComponent, _root, 3);
        this.loadingAnimation = loadingAnimation;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(MoviesViewModel viewModel);
}
