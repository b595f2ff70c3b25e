// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader state as androidx.activity.m_2
// reaches it (R8 names: a = context, d = lock, h = callback, d() = retrieveFontInfo, b() = cleanUp); the real
// members are private to emoji2.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;

public final class l_2 {
    public static class b_2 {
        public final Context a;
        public final Object d = new Object();
        public f.h_2 h;
        private final FontFetcher fetcher;

        public b_2(Context context, FontFetcher fetcher, f.h_2 callback) {
            a = context;
            this.fetcher = fetcher;
            h = callback;
        }

        /** Fetches the font the request names. */
        public FontInfo d() {
            return fetcher.fetch(a);
        }

        /** Drops the callback once loading ended. */
        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }

    /** Looks up the emoji font. */
    public interface FontFetcher {
        FontInfo fetch(Context context);
    }
}
