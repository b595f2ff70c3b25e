/*
 * Binds an AdapterState onto the visibility of the main layout's bottom navigation, and exposes
 * the ad banner and bottom container views through the base class. setViewModel stores the state,
 * sets bit 0x1 and asks for a rebind. executeBindings then takes the bits and clears them under
 * the lock, and passes the current state to bindVisibility. Nothing is observed for changes, so a
 * new state takes effect only through another setViewModel call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quatetia.nakamanime2.R;

import adapters.AdapterState;
import common.BindingAdapters;

public final class MainBinding extends MainBindingBase  {

    /**
     * Gives views that have an id but no binding tag their slot in the bindings array: the nav
     * host gets 2, the bottom elements 3 and the ad banner 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myNavHostFragment, 2);
        sViewsWithIds.put(R.id.bottomElements, 3);
        sViewsWithIds.put(R.id.adBanner, 4);
    }

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the tagged root at 0, the bottom navigation at 1, and the three id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 5, sViewsWithIds));
    }
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AdView) bindings[4]
            , (FrameLayout) bindings[3]
            , (BottomNavigationView) bindings[1]
            );
        this.bottomNavigation.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only flag 1 (0x2), the first-bind flag, so the first executeBindings still runs
            // bindVisibility even with no view model set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    @Override
    public final void setViewModel(AdapterState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A null state is allowed; it still sets bit 0x1 and reaches bindVisibility as null.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps a bit set by a concurrent setViewModel from being
            // lost.
            mDirtyFlags = 0;
        }
        AdapterState viewModel = mViewModel;
        // 0x3 is viewModel (0x1) plus first bind (0x2). bindVisibility runs for either, and viewModel
        // may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindVisibility(this.bottomNavigation, viewModel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
