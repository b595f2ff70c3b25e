// Stand-in for emoji2's MetadataRepo (R8 name n_2; the real constructor is private): the emoji typeface and
// the metadata list read from its font file.
package androidx.emoji2.text;

import android.graphics.Typeface;

import androidx.emoji2.text.flatbuffer.MetadataList;

public final class n_2 {
    public final Typeface typeface;
    public final MetadataList metadataList;

    public n_2(Typeface typeface, MetadataList metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
