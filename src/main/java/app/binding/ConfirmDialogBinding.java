/*
 * Binds four strings onto a dialog's title, message and two buttons, and redraws only the views
 * whose text changed. Each setter stores its string in the base class field, sets that string's
 * dirty bit and asks for a rebind. executeBindings later takes the bits and clears them under the
 * lock, then writes only the matching views. Bit 0x10 is set once by the constructor, so the first
 * pass writes all four views even while every string is still null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetia.nakamanime2.R;

import common.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ConfirmDialogBinding extends TwoButtonDialogBindingBase  {

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's five tagged views into an array by tag index; the null
        // map means no view is looked up by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 5, null));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views, now that each view is
        // held in a field.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 16L;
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

    /**
     * Returns false because nothing here is registered for change tracking: the base passes 0
     * observable slots, so there is no field id to map to a bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        // The bit is ORed in under the lock, so an executeBindings running on another thread
        // either sees it now or leaves it for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setPositiveText(java.lang.String PositiveText) {
        this.mPositiveText = PositiveText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public void setNegativeText(java.lang.String NegativeText) {
        this.mNegativeText = NegativeText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
    @Override
    public void setMessage(java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setter that runs after this point
            // leaves its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String negativeText = mNegativeText;
        java.lang.String message = mMessage;
        java.lang.String positiveText = mPositiveText;

        // Each mask is one string's bit plus 0x10. For example, after setPositiveText alone the
        // flags are 0x8, so only this block runs (0x8 & 0x18 is nonzero) and the other three views
        // keep their text.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.positiveButton, positiveText);
            BindingAdapters.bindText(this.positiveButton, positiveText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.negativeButton, negativeText);
            BindingAdapters.bindText(this.negativeButton, negativeText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            BindingAdapters.bindText(this.titleView, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
            BindingAdapters.bindText(this.messageView, message);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): negativeText
        flag 2 (0x4L): message
        flag 3 (0x8L): positiveText
        flag 4 (0x10L): null
    flag mapping end*/
}
