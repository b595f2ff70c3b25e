/*
 * Declares the typed views of a list screen layout and a DetailViewModel variable. The views
 * include a refreshable RecyclerView inside a CoordinatorLayout, header images and texts, and
 * three Lottie animation views. A concrete subclass supplies the views from the inflated layout
 * and implements setViewModel; this class only stores what its constructor receives.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import detail.DetailViewModel;

public abstract class AnimeListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LottieAnimationView emptyAnimation;
    @NonNull
    public final LottieAnimationView errorAnimation;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ShapeableImageView bannerImage;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView subtitleText;
    /**
     * Public and without a getter, so callers read it directly.
     */
    public DetailViewModel viewModel;

    /**
     * Twelve views in a fixed parameter order. Several share a type, so a subclass that swaps two
     * of them would still compile and bind the wrong view.
     */
    public AnimeListBinding(Object _bindingComponent, View _root
            , ImageView headerImage, LottieAnimationView loadingAnimation, ShapeableImageView avatarImage, TextView titleText, LottieAnimationView emptyAnimation, LottieAnimationView errorAnimation, CoordinatorLayout rootLayout, FrameLayout container, RecyclerView list, ShapeableImageView bannerImage, SwipeRefreshLayout refreshLayout, TextView subtitleText) {
        // Five local observable slots: a subclass can track up to five observed values and rebind
        // when any of them changes, unlike the zero-slot item bindings.
        super(_bindingComponent, _root, 5);
        this.headerImage = headerImage;
        this.loadingAnimation = loadingAnimation;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.emptyAnimation = emptyAnimation;
        this.errorAnimation = errorAnimation;
        this.rootLayout = rootLayout;
        this.container = container;
        this.list = list;
        this.bannerImage = bannerImage;
        this.refreshLayout = refreshLayout;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}
