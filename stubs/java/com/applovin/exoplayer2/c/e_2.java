// Stand-in for AppLovin's shaded ExoPlayer DecoderCounters (R8 name e_2; a() = ensureUpdated): not served here.
package com.applovin.exoplayer2.c;

public class e_2 {
    public int decoderInitCount;
    public int renderedOutputBufferCount;

    /** Makes counts written on the playback thread visible to the reading thread. */
    public synchronized void a() {
    }
}
