// Stand-in for AppLovin's shaded ExoPlayer Util (R8 name ai_2; a = castNonNull): not served here.
package com.applovin.exoplayer2.l;

public final class ai_2 {
    public static <T> T a(T value) {
        return value;
    }
}
