// Stand-in for androidx.core's FontsContractCompat.FontInfo fields as the copied emoji loader reads them.
package fonts;

import android.net.Uri;

public final class FontInfo {
    public final Uri uri;
    public final int resultCode;

    public FontInfo(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
