// Stand-in for emoji2's MetadataListReader.read (R8 name m_2.a; package-private in emoji2, reached from here).
package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class m_2 {
    public static MetadataList a(ByteBuffer buffer) throws IOException {
        return MetadataListReader.read(buffer);
    }
}
