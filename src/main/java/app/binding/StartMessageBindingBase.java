/*
 * Exposes the start message's close and know-more frames so that click handlers can be attached to
 * them. The 0 passed to the super constructor means the binding observes no LiveData, so nothing
 * in it updates on its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/** Base of StartMessageBinding (start_message): the close and know-more frames. */
public abstract class StartMessageBindingBase extends ViewDataBinding {
    public final FrameLayout closeStartMessage;
    public final FrameLayout knowMoreStartMessage;

    public StartMessageBindingBase(Object _bindingComponent, View _root,
            FrameLayout closeStartMessage, FrameLayout knowMoreStartMessage) {
        super(_bindingComponent, _root, 0);
        this.closeStartMessage = closeStartMessage;
        this.knowMoreStartMessage = knowMoreStartMessage;
    }
}
