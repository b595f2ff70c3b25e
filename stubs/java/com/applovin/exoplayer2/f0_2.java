// Stand-in for the R8-merged Bundleable creator of AppLovin's shaded ExoPlayer (f0_2, picked by type):
// only the video-size creator (6) is named here; not served.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class f0_2 implements g_2.a_2 {
    private final int type;

    public f0_2(int type) {
        this.type = type;
    }

    @Override
    public g_2 a(Bundle bundle) {
        if (type == 6) return com.applovin.exoplayer2.m.o.b(bundle);
        throw new IllegalArgumentException("No creator of type " + type);
    }
}
