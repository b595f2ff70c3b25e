/*
 * Declares the view references and text variables of the screen inflated from fragment_config. A
 * subclass turns the community and version values into text during its binding pass. Callers
 * change the text through setCommunity(String) or the no-argument setters; in the subclass these
 * flag the change and request a rebind. getSaveButton and getClearButton return the rating and
 * privacy policy buttons under other names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.R;

public abstract class AboutBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final ConstraintLayout rootButton;
    @NonNull
    public final MaterialTextView communityDetail;
    @NonNull
    public final ExtendedFloatingActionButton privacyPolicyButton;
    @NonNull
    public final ExtendedFloatingActionButton ratingButton;
    @NonNull
    public final MaterialTextView communityTitle;
    /**
     * Read by the subclass's executeBindings. Assigning it directly sets no dirty bit, so the
     * views keep the old text until a flagged change.
     */
    public String mCommunity;
    public String mVersion;
    public int command;

    public AboutBaseBinding(Object _bindingComponent, View _root
            , ConstraintLayout root, MaterialTextView communityDetail, MaterialTextView communityTitle, ExtendedFloatingActionButton privacyPolicyButton, ExtendedFloatingActionButton ratingButton) {
        // No local observable fields, so onFieldChange is never asked to react to an observed
        // value.
        super(_bindingComponent, _root, 0);
        this.rootButton = root;
        this.communityDetail = communityDetail;
        this.communityTitle = communityTitle;
        this.privacyPolicyButton = privacyPolicyButton;
        this.ratingButton = ratingButton;
    }

    public abstract void setVersion();

    public abstract void setCommunity();

    public String getCommunity() {
        return mCommunity;
    }

    /** Marks community for rebinding, then holds the given text (bound on the next pass). */
    public void setCommunity(String community) {
        // Order matters: the no-argument call writes its own text, so the caller's value must be
        // assigned after it.
        setCommunity();
        mCommunity = community;
    }

    /** ConfigFragment's save and clear buttons are the rating and privacy policy buttons. */
    public ExtendedFloatingActionButton getSaveButton() {
        return ratingButton;
    }

    public ExtendedFloatingActionButton getClearButton() {
        return privacyPolicyButton;
    }

    public static AboutBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_config, null, false);
    }
}
