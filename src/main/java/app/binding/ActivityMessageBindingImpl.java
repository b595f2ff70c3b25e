/*
 * Binding for the message activity layout that finds its five id-listed views, passes the title
 * text to the base class and then has nothing to bind. The constructor maps the views, registers
 * itself on root under R.id.dataBinding, sets the single dirty bit and requests a rebind.
 * executeBindings only clears that bit, after which hasPendingBindings reports false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.R;

public final class ActivityMessageBindingImpl extends ActivityMessageBinding  {

    /**
     * Slots 1 to 5 name views with no expressions. The title text in slot 2 is also handed to the
     * base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appIconMessageActivity, 1);
        sViewsWithIds.put(R.id.titleMessageActivity, 2);
        sViewsWithIds.put(R.id.textMessageActivity, 3);
        sViewsWithIds.put(R.id.picMessageActivity, 4);
        sViewsWithIds.put(R.id.btnPositive, 5);
    }

    public ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 covers slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 6, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] goes to the text-view constructor of the base class, so the view at that id
        // must be a MaterialTextView or the cast throws.
        super(bindingComponent, root
            , (MaterialTextView) bindings[2]
            );
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the all-ones initializer with the single first-bind flag.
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
        // No observable fields are registered, so no change notification can mark this binding
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind; clearing the flags lets hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
