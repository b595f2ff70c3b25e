/*
 * Abstract binding for a message dialog with a title, a subtitle, an image and two buttons. It
 * holds the views and four strings, and subclasses implement the setters that store each string.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogMessageBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView imageIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * All four strings start null until their setters run.
     */
    public String title;
    public String subtitle;
    public String secondaryText;
    public String primaryText;

    /**
     * The views are stored as passed, with no null or type check. Because the fields are final, a
     * binding never switches to other views.
     */
    public DialogMessageBinding(Object _bindingComponent, View _root,
            Button primaryButton, Button secondaryButton, ImageView cardImage, TextView titleView,
            TextView subtitleView) {
        // No local observables; the strings are plain fields set through the abstract setters.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageIcon = cardImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String Title);

    public abstract void setSubtitle(String Subtitle);

    public abstract void setSecondaryText(String SecondaryText);

    public abstract void setPrimaryText(String PrimaryText);
}
