/*
 * Abstract base for a two-button dialog binding. It holds the title, message and both button
 * views, plus the four strings shown in them. Setting each string is left to a subclass, which
 * also decides when the views are redrawn.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonDialogBindingBase extends ViewDataBinding {
    public final Button positiveButton;
    public final Button negativeButton;
    public final TextView titleView;
    public final TextView messageView;
    public String mPositiveText;
    public String mNegativeText;
    public String mTitle;
    public String mMessage;

    public TwoButtonDialogBindingBase(Object _bindingComponent, View _root,
            Button positiveButton, Button negativeButton, TextView titleView,
            TextView messageView) {
        // No observable slots: the strings are plain fields, set only through the setters.
        super(_bindingComponent, _root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public abstract void setTitle(String Title);

    public abstract void setPositiveText(String PositiveText);

    public abstract void setNegativeText(String NegativeText);

    public abstract void setMessage(String Message);
}
