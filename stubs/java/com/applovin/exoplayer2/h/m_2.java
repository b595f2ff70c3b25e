// Stand-in for AppLovin's shaded ExoPlayer MediaLoadData (R8 name m_2): not served here.
package com.applovin.exoplayer2.h;

public class m_2 {
    public final int dataType;
    public final long mediaStartTimeMs;

    public m_2(int dataType, long mediaStartTimeMs) {
        this.dataType = dataType;
        this.mediaStartTimeMs = mediaStartTimeMs;
    }
}
