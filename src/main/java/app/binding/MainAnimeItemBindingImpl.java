/*
 * Binds one anime list item, a card with an image and two texts, to an AnimeData and forwards taps
 * on the card to a MainAnimeClickHandler. Each setter stores its value, sets a dirty bit and
 * schedules a rebind. executeBindings() updates the views only when the data bit 0x2 or the
 * first-pass bit 0x4 is set. The click callback is installed on the first pass and reads the
 * current handler and data at tap time, so neither setter has to touch the listener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.models.main.AnimeData;
import com.quatetia.nakamanime2.ui.main.MainAdapter.MainAnimeClickHandler;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import common.BindingAdapters;
import callback.ClickCallback;

public final class MainAnimeItemBindingImpl extends MainItemBinding implements ClickCallback.ClickListener {
    /**
     * Bits are 0x1 for the click handler, 0x2 for the anime data and 0x4 for the first pass,
     * always accessed under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public final ClickCallback clickCallback;
    public final TextView nameView;
    public final TextView titleView;

    public MainAnimeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots and no id-only views: the card, image, title and name, each found by its
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 4,
                null));
    }

    // Java 17 allows no statement before super(...): the views are mapped in the call above
    private MainAnimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0],
                (ShapeableImageView) bindings[1], bindingComponent);
        this.image.setTag(null);
        this.card.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callback carries index 1, which onClick receives but does not use.
        this.clickCallback = new ClickCallback(this, 1);
        synchronized (this) {
            // Only the first-pass bit is set, but executeBindings() masks with 0x6, so the first pass also binds
            // the anime data (possibly null) and installs the click callback.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setAnimeData(AnimeData animeData) {
        this.animeData = animeData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setClickListener(MainAnimeClickHandler clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // executeBindings() never tests 0x1, because onClick reads the listener when the click happens.
            // Replacing the listener needs no view update.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnimeData animeData = this.animeData;
        // This is nonzero when the data was set or on the first pass; both the read step and the
        // apply step below test it.
        long animeDataDirty = dirtyFlags & 0x6L;
        String animeDataBackdrop = null;
        String animeDataName;
        String transitionName;

        if (animeDataDirty != 0) {
            String chapterKey = null;
            if (animeData != null) {
                animeDataName = animeData.getName();
                animeDataBackdrop = animeData.getPic();
                // Only the chapter key feeds the transition name. With null data the key stays
                // null and is still formatted into the name.
                chapterKey = animeData.getKey2SaveChapter();
            } else {
                animeDataName = null;
            }
            transitionName = card.getResources().getString(R.string.main_data_transition_name, chapterKey);
        } else {
            animeDataName = null;
            transitionName = null;
        }
        if (animeDataDirty != 0) {
            BindingAdapters.loadImage(image, animeDataBackdrop);
            BindingAdapters.bindText(titleView, animeDataName);
            TextViewBindingAdapter.setText(nameView, animeDataName);

            // View.setTransitionName exists only from API 21, so builds for older platforms skip
            // it.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                card.setTransitionName(transitionName);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback object never changes, so it is installed once, on the first pass.
            this.card.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void onClick(int index) {
        final MainAnimeClickHandler mainAnimeClickHandler = this.clickListener;
        final AnimeData animeData1 = this.animeData;
        final boolean clickListenerBoolean0 = mainAnimeClickHandler != null;

        // With no handler set, a tap does nothing.
        if ((clickListenerBoolean0)) {
            mainAnimeClickHandler.getClass();
            // If a handler is set while the data is still null, this throws and the action is not
            // called.
            Intrinsics.checkNotNullParameter(animeData1, "animeData");
            mainAnimeClickHandler.action.invoke(animeData1);
        }
    }
}
