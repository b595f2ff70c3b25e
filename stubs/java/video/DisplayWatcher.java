// Stand-in for the display listener of the SDK's shaded ExoPlayer copy: not served here.
package video;

import android.view.Display;

public final class DisplayWatcher {
    public interface Listener {
        void onDefaultDisplayChanged(Display display);
    }
}
