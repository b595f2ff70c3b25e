// Stand-in for the DRM-setup failure of the SDK's shaded ExoPlayer copy (wraps the cause): not served here.
package drm;

public class DrmSetupException extends Exception {
    public DrmSetupException(Exception cause) {
        super(cause);
    }
}
