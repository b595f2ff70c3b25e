// Stand-in for AppLovin's shaded ExoPlayer Assertions (R8 name a_2; b = checkNotNull): not served here.
package com.applovin.exoplayer2.l;

public final class a_2 {
    public static <T> T b(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
