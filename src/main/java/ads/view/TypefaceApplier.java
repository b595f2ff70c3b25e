/*
 * Applies a font family from an AdMessage to its FontTextView once view.accepts the message. The
 * font_family int is stored on the view, then mapped to a built-in Typeface.
 */
package ads.view;

import android.graphics.Typeface;

public final class TypefaceApplier implements TypefaceListener {
    public final FontTextView view;

    public TypefaceApplier(FontTextView viewParam) {
        this.view = viewParam;
    }

    @Override
    public final void applyFontFamily(AdMessage message) {
        FontTextView view = this.view;
        if (view.accepts(message)) {
            view.fontFamily = message.params.getInt("font_family");
            // Values 0 to 3 pick DEFAULT, SERIF, SANS_SERIF and MONOSPACE. Any other value is
            // still stored in fontFamily but leaves the current typeface unchanged.
            switch (view.fontFamily) {
                case 0:
                    view.setTypeface(Typeface.DEFAULT);
                    break;
                case 1:
                    view.setTypeface(Typeface.SERIF);
                    break;
                case 2:
                    view.setTypeface(Typeface.SANS_SERIF);
                    break;
                case 3:
                    view.setTypeface(Typeface.MONOSPACE);
                    break;
            }
        }
    }

}
