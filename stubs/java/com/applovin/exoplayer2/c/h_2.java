// Stand-in for AppLovin's shaded ExoPlayer DecoderReuseEvaluation (R8 name h_2): not served here.
package com.applovin.exoplayer2.c;

public class h_2 {
}
