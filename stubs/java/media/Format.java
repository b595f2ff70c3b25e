// Stand-in for the media format of the SDK's shaded ExoPlayer copy: not served here.
package media;

public class Format {
    public final String sampleMimeType;

    public Format(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
