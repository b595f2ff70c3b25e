// Stand-in for the R8-merged Bundleable creator of AppLovin's shaded ExoPlayer (f0_2, picked by type; 6 is
// the video-size creator, which nothing calls here): not served here.
package com.applovin.exoplayer2;

public final class f0_2 implements g_2.a_2 {
    public f0_2(int type) {
    }
}
