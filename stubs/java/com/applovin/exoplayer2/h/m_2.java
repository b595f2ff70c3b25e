// Stand-in for AppLovin's shaded ExoPlayer MediaLoadData (R8 name m_2): not served here.
package com.applovin.exoplayer2.h;

public class m_2 {
}
