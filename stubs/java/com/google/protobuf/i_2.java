// Stand-in for protobuf's ByteString (R8 name i_2; immutable bytes): not served here.
package com.google.protobuf;

public final class i_2 {
    private final byte[] bytes;

    public i_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
