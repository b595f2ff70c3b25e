// Stand-in for emoji2's MetadataRepo (R8 name n_2; the real constructor is private), made from the emoji
// typeface and the metadata list read from its font file; nothing reads them back.
package androidx.emoji2.text;

import android.graphics.Typeface;

import androidx.emoji2.text.flatbuffer.MetadataList;

public final class n_2 {
    public n_2(Typeface typeface, MetadataList metadataList) {
    }
}
