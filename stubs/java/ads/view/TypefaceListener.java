// Stand-in for the AdColony SDK's message listener interface (font_family messages): not served here.
package ads.view;

public interface TypefaceListener {
    void applyFontFamily(AdMessage message);
}
