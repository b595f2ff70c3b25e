package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the about screen; the two setters without arguments fill mVersion and mCommunity.
 */
public abstract class AboutBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView communityDetail;
    @NonNull
    public final ExtendedFloatingActionButton privacyPolicyButton;
    @NonNull
    public final ExtendedFloatingActionButton ratingButton;
    @NonNull
    public final MaterialTextView communityTitle;
    public String mCommunity;
    public String mVersion;

    /**
     * Argument order differs from field order: root, communityDetail, communityTitle,
     * privacyPolicyButton, ratingButton.
     */
    public AboutBaseBinding(Object _bindingComponent, View _root
            , ConstraintLayout root, MaterialTextView communityDetail, MaterialTextView communityTitle, ExtendedFloatingActionButton privacyPolicyButton, ExtendedFloatingActionButton ratingButton) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.communityDetail = communityDetail;
        this.communityTitle = communityTitle;
        this.privacyPolicyButton = privacyPolicyButton;
        this.ratingButton = ratingButton;
    }

    /**
     * Takes no value; the implementation assigns a fixed string.
     */
    public abstract void setVersion();

    public abstract void setCommunity();
}
