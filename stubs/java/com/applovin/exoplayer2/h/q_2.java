// Stand-in for AppLovin's shaded ExoPlayer MediaSourceEventListener (R8 name q_2; a = downstream format
// changed) and its EventDispatcher (a_2; c = the posted body for one listener): not served here.
package com.applovin.exoplayer2.h;

public interface q_2 {
    void a(int windowIndex, m_2 mediaLoadData);

    final class a_2 {
        public final int a;

        public a_2(int windowIndex) {
            a = windowIndex;
        }

        public static void c(a_2 dispatcher, q_2 listener, m_2 mediaLoadData) {
            listener.a(dispatcher.a, mediaLoadData);
        }
    }
}
