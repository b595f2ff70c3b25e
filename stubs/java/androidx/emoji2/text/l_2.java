// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader state as androidx.activity.m_2
// reaches it; the real members are private to emoji2.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;

public final class l_2 {
    public static class b_2 {
        public final Context mContext;
        public final Object mLock = new Object();
        public EmojiCompat.MetadataRepoLoaderCallback mCallback;
        private final FontFetcher fetcher;

        public b_2(Context context, FontFetcher fetcher, EmojiCompat.MetadataRepoLoaderCallback callback) {
            mContext = context;
            this.fetcher = fetcher;
            mCallback = callback;
        }

        /** Fetches the font the request names. */
        public FontInfo retrieveFontInfo() {
            return fetcher.fetch(mContext);
        }

        /** Drops the callback once loading ended. */
        public void cleanUp() {
            synchronized (mLock) {
                mCallback = null;
            }
        }
    }

    /** Looks up the emoji font. */
    public interface FontFetcher {
        FontInfo fetch(Context context);
    }
}
