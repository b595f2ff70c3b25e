// Stand-in for AppLovin's shaded ExoPlayer AudioRendererEventListener (R8 name g_2; a = input format changed)
// and its EventDispatcher (a_2; f = the posted "input format changed" body): not served here.
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public interface g_2 {
    void a(v_2 format, h_2 evaluation);

    final class a_2 {
        public final g_2 b;

        public a_2(g_2 listener) {
            b = listener;
        }

        public static void f(a_2 dispatcher, v_2 format, h_2 evaluation) {
            if (dispatcher.b != null) dispatcher.b.a(format, evaluation);
        }
    }
}
