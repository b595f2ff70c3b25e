// Stand-in for the decoder-reuse evaluation of the SDK's shaded ExoPlayer copy: not served here.
package decoder;

public class ReuseEvaluation {
    public final String decoderName;
    public final int result;

    public ReuseEvaluation(String decoderName, int result) {
        this.decoderName = decoderName;
        this.result = result;
    }
}
