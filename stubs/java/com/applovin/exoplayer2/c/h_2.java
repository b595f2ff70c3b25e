// Stand-in for AppLovin's shaded ExoPlayer DecoderReuseEvaluation (R8 name h_2): not served here.
package com.applovin.exoplayer2.c;

public class h_2 {
    public final String decoderName;
    public final int result;

    public h_2(String decoderName, int result) {
        this.decoderName = decoderName;
        this.result = result;
    }
}
