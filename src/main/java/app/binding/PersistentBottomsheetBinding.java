/*
 * Binds the persistent bottom sheet layout, which has nothing to bind. The constructor only tags
 * the root so that the binding can be found again from the view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quatetia.nakamanime2.R;

/** Binding of persistent_bottomsheet: no bound views and no variables. */
public final class PersistentBottomsheetBinding extends PlainBinding {

    public PersistentBottomsheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        root.setTag(R.id.dataBinding, this);
    }
}
