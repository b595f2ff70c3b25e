/*
 * Concrete message-dialog binding that writes the four strings into the two text views and the two
 * buttons. The constructor casts the mapped views (slots 1 to 4 by tag, slot 5 by id), tags root
 * with itself, sets the first-pass bit 0x10 and requests a rebind. Each setter stores its string
 * and sets its own bit: title 0x1, primary 0x2, secondary 0x4, subtitle 0x8. executeBindings then
 * takes and clears all bits under the lock and rewrites only the views whose bit, or 0x10, is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetia.nakamanime2.R;

/**
 * Binds four strings to two buttons and two text views. It observes no fields, so only the setters
 * ever mark it dirty.
 */
public final class DialogMessageBindingImpl extends DialogMessageBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The constructor replaces this value. While any bit is nonzero, hasPendingBindings() reports a pending pass.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 5 is found by view id. Slots 0 to 4 are the tagged views cast in the constructor.
        sViewsWithIds.put(R.id.imageView, 5);
    }

    public DialogMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 6, sViewsWithIds));
    }
    private DialogMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] and [4] are the buttons and [2] and [1] the title and subtitle, in the order
        // the base constructor expects. The ImageView in slot 5 is kept but never written by
        // executeBindings.
        super(bindingComponent, root
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Plain tags are cleared on the mapped views. The keyed R.id.dataBinding tag set on root
        // is separate, and it is what links the view back to this binding.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Mark every binding dirty so the first pass binds all views.
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * There are no observed fields here, so a change notification never marks a view dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object object) {
        return false;
    }
    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        // The field is assigned and its bit set before notifyPropertyChanged and requestRebind run, so
        // whatever they trigger reads the new value. Every setter keeps this order.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Each setter announces a different property id: 8 title, 9 subtitle, 10 primaryText, 11
        // secondaryText. A listener for one property therefore hears only that setter.
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public final void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public final void setPrimaryText(String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
    @Override
    public final void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A setter racing with this pass therefore
        // sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are read once, after the flags are taken. A setter that runs later still sets
        // its bit and is bound again on the next pass.
        String title = this.title;
        String primaryText = this.primaryText;
        String secondaryText = this.secondaryText;
        String subtitle = this.subtitle;
        // Each mask is the field's own bit plus 0x10, the bit the constructor sets. For example,
        // after setTitle only 0x1 is pending: 0x1 & 0x11 is nonzero but 0x1 & 0x12 is zero, so
        // only titleView is rewritten.
        long dirtyFlagsTitle = (dirtyFlags & 0x11L);
        long dirtyFlagsPrimaryText = (dirtyFlags & 0x12L);
        long dirtyFlagsSecondaryText = (dirtyFlags & 0x14L);

        // Subtitle has no local mask variable; 0x18 is its bit 0x8 plus 0x10. Each view gets
        // setText first and then bindOptionalText with the same value, so the second adapter sees
        // the text already set. A null string is passed to both.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            common.BindingAdapters.bindOptionalText(this.subtitleView, subtitle);
        }
        if (dirtyFlagsPrimaryText != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, primaryText);
            common.BindingAdapters.bindOptionalText(this.primaryButton, primaryText);
        }
        if (dirtyFlagsTitle != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            common.BindingAdapters.bindOptionalText(this.titleView, title);
        }
        if (dirtyFlagsSecondaryText != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, secondaryText);
            common.BindingAdapters.bindOptionalText(this.secondaryButton, secondaryText);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit, including 0x10, is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
