// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback over the stand-in metadata repo n_2
// (R8 names: h_2, b = onLoaded, a = onFailed).
package androidx.emoji2.text;

public final class f {
    public abstract static class h_2 {
        public abstract void b(n_2 metadata);

        public abstract void a(Throwable error);
    }
}
