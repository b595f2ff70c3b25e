/*
 * Binds the start message layout without any data. The constructor maps 18 views, hands the
 * FrameLayouts at slots 11 and 12 to the base class, and sets a single first-bind bit.
 * executeBindings only clears that bit, so no view is ever written, and after the first pass
 * hasPendingBindings reports false. The other mapped views are located but not kept in fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetia.nakamanime2.R;

public final class StartMessageBinding extends StartMessageBindingBase  {

    /**
     * Gives each id-only view its slot, 1 to 17 here; slot 0 is the tagged root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.margin, 1);
        sViewsWithIds.put(R.id.relativeLayout2, 2);
        sViewsWithIds.put(R.id.scrollViewStartMessage, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.textViewNewUpdatesTitleStartMessage, 5);
        sViewsWithIds.put(R.id.textViewNewUpdatesStartMessage, 6);
        sViewsWithIds.put(R.id.textViewRecomendationToTestAppStartMessage, 7);
        sViewsWithIds.put(R.id.textViewAppTitleStartMessage, 8);
        sViewsWithIds.put(R.id.imageViewAppIconStartMessage, 9);
        sViewsWithIds.put(R.id.textViewExtraMessageStartMessage, 10);
        sViewsWithIds.put(R.id.closeStartMessage, 11);
        sViewsWithIds.put(R.id.knowMoreStartMessage, 12);
        sViewsWithIds.put(R.id.textViewKnowMoreStartMessage, 13);
        sViewsWithIds.put(R.id.guideline7, 14);
        sViewsWithIds.put(R.id.guideline8, 15);
        sViewsWithIds.put(R.id.guideline9, 16);
        sViewsWithIds.put(R.id.guideline10, 17);
    }

    public StartMessageBinding(DataBindingComponent bindingComponent, View root) {
        // The 18 covers the root plus the seventeen id-only views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 18, sViewsWithIds));
    }
    private StartMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[12]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x1 is the only flag; it keeps hasPendingBindings true until the first
            // executeBindings runs.
            this.mDirtyFlags = 1L;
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
        // Returns false, since no field is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no variables, so the pass has nothing to read and only resets the bits.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
