/*
 * Abstract base for the main layout's binding: it holds the ad banner, the container frame and the
 * bottom navigation view, plus the AdapterState that setViewModel stores.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import adapters.AdapterState;

public abstract class MainBindingBase extends ViewDataBinding {
    public final AdView adView;
    public final FrameLayout container;
    public final BottomNavigationView bottomNavigation;
    public AdapterState mViewModel;

    public MainBindingBase(Object _bindingComponent, View _root,
            AdView adView, FrameLayout container, BottomNavigationView bottomNavigation) {
        // Passes 0 observable slots, because the state is set directly and never watched for
        // changes.
        super(_bindingComponent, _root, 0);
        this.adView = adView;
        this.container = container;
        this.bottomNavigation = bottomNavigation;
    }

    public abstract void setViewModel(AdapterState viewModel);
}
