// Stand-in for AppLovin's shaded ExoPlayer DecoderCounters (R8 name e_2; a() = ensureUpdated, with no counts
// to publish here): not served here.
package com.applovin.exoplayer2.c;

public class e_2 {
    public synchronized void a() {
    }
}
