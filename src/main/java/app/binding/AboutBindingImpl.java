/*
 * Fills the about screen's views from two string variables and the app name, using a bit set of
 * pending changes: 0x1 is the version, 0x2 the community and 0x4 the first pass. Setters store a
 * value, set their bit under the object lock and ask for a rebind. executeBindings takes and
 * clears the bits under the same lock and touches only views whose bits are set. Each value goes
 * to two text views, one through the library's TextView adapter and one through
 * BindingAdapters.bindText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.R;
import common.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AboutBindingImpl extends AboutBaseBinding {

    /**
     * Views that have ids but no bound expression, mapped to their slots in the bindings array.
     * Slots 8, 10 and 11 are passed up as the root button, the rating button and the privacy
     * policy button.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final MaterialTextView mboundView1;
    @NonNull
    public final MaterialTextView mboundView2;
    @NonNull
    public final MaterialTextView mboundView3;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circularImageView, 6);
        sViewsWithIds.put(R.id.appName, 7);
        sViewsWithIds.put(R.id.communityButton, 8);
        sViewsWithIds.put(R.id.facebook, 9);
        sViewsWithIds.put(R.id.ratingButton, 10);
        sViewsWithIds.put(R.id.privacyPolicy, 11);
    }

    public long mDirtyFlags = -1L;

    public AboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 12, sViewsWithIds));
    }

    private AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[8], (MaterialTextView) bindings[5], (MaterialTextView) bindings[4], (ExtendedFloatingActionButton) bindings[11], (ExtendedFloatingActionButton) bindings[10]);
        this.communityDetail.setTag(null);
        this.communityTitle.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set before requestRebind so the first pass writes all three groups, including the
            // app name, which no setter flags.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public final void setVersion() {
        this.mVersion = "Versi\u00f3n: 2.2.2";
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setCommunity() {
        this.mCommunity = "Comunidad";
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared in one locked step, so a bit set by a later setter call survives
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String version = mVersion;
        java.lang.String community = mCommunity;

        // 0x6 means community or first pass. Example: after setCommunity() alone the bits are 0x2,
        // so 0x2 & 0x6 = 2 updates these views while 0x2 & 0x5 = 0 skips the version views.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.communityDetail, community);
            BindingAdapters.bindText(this.communityTitle, community);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.bindText(this.mboundView1, version);
            TextViewBindingAdapter.setText(this.mboundView2, version);
        }
        // 0x4 is set only by the constructor, so the app name is read from resources once.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.bindText(this.mboundView3, this.mboundView3.getResources().getString(R.string.app_name));
        }
    }
}
