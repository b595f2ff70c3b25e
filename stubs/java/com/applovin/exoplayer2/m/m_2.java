// Stand-in for AppLovin's shaded ExoPlayer VideoFrameReleaseHelper (R8 name m_2; a = take the new display,
// whose refresh rate nothing reads here; b_2.a_2 = the listener type its display helper calls): not served here.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m_2 {
    public static void a(m_2 helper, Display display) {
    }

    public static final class b_2 {
        public interface a_2 {
        }
    }
}
