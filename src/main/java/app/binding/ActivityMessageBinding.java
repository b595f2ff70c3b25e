/*
 * Abstract binding for the message screen that keeps one child view, built from either a card or a
 * text view. It passes zero observed fields to the base class.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityMessageBinding extends ViewDataBinding {
    /**
     * Typed as View so that either constructor, card or text view, can fill it.
     */
    public final View root;

    public ActivityMessageBinding(Object _bindingComponent, View _root,
            MaterialCardView root) {
        super(_bindingComponent, _root, 0);
        this.root = root;
    }

    public ActivityMessageBinding(Object _bindingComponent, View _root,
            MaterialTextView root) {
        super(_bindingComponent, _root, 0);
        this.root = root;
    }
}
