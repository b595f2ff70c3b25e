/*
 * Abstract binding for a favourites screen that holds a loading animation, a RecyclerView and a
 * FavouritesViewModel. A subclass supplies setFavouritesViewModel, and the two local field slots
 * given to the base class leave room for two observed values.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quatetia.nakamanime2.ui.favourites.FavouritesViewModel;

public abstract class FavouritesBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        // Assigned once in the static initializer and never changed in this class.
        DEFAULT_VALUE = 0;
    }

    public final LottieAnimationView loadingAnimation;

    public final RecyclerView favouritesList;

    public FavouritesViewModel favouritesViewModel;

    public FavouritesBinding(Object _bindingComponent, View _root, LottieAnimationView loadingAnimation, RecyclerView favouritesList) {
        // The 2 is the number of local field ids that a subclass can register observers under.
        super(_bindingComponent, _root, 2);
        this.loadingAnimation = loadingAnimation;
        this.favouritesList = favouritesList;
    }

    public abstract void setFavouritesViewModel(FavouritesViewModel viewModel);
}
