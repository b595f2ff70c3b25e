// Stand-in for androidx.core's TypefaceCompat implementation as the copied emoji loader calls it
// (createFromFontInfo): builds the typeface from the first font file.
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import androidx.core.provider.FontsContractCompat.FontInfo;

public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    /**
     * Ignores the style and always takes the first font, unlike TypefaceCompat, which picks the
     * best match by weight and italic.
     */
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        if (fonts.length == 0) return null;
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fonts[0].getUri(), "r")) {
            if (pfd == null) return null;
            return new Typeface.Builder(pfd.getFileDescriptor()).build();
        } catch (Exception e) {
            return null;
        }
    }
}
