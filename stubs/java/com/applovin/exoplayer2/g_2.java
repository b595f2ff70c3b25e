// Stand-in for AppLovin's shaded ExoPlayer Bundleable (R8 name g_2) and its Creator (a_2): not served here.
package com.applovin.exoplayer2;

public interface g_2 {
    interface a_2<T extends g_2> {
    }
}
