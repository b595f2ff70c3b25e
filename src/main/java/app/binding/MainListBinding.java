/*
 * Holds the loading animation, list and swipe refresh views of the catalogue screen for a concrete
 * subclass. That subclass implements setViewModel and binds these views to a MainViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import com.quatetia.nakamanime2.ui.main.MainViewModel;

/** fragment_main: the catalogue list, its loading animation and the swipe refresh. */
public abstract class MainListBinding extends ViewDataBinding {
    public final LottieAnimationView loadingAnimation;
    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Starts null, because no constructor argument sets it.
     */
    public MainViewModel viewModel;

    public MainListBinding(Object _bindingComponent, View _root,
            LottieAnimationView loadingAnimation, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
        // Three observed LiveData: the shown list, status, pagination
        super(_bindingComponent, _root, 3);
        this.loadingAnimation = loadingAnimation;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
