// Stand-in for AppLovin's shaded ExoPlayer Bundleable (R8 name g_2) and its Creator (a_2, a = fromBundle):
// not served here.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2<T extends g_2> {
        T a(Bundle bundle);
    }
}
