// Stand-in for AppLovin's shaded ExoPlayer Format (R8 name v_2): not served here.
package com.applovin.exoplayer2;

public class v_2 {
}
