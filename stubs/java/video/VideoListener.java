// Stand-in for the video-renderer event listener of the SDK's shaded ExoPlayer copy and its dispatcher, as
// dispatch.ArgRunnable calls them: not served here.
package video;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v_2;

public interface VideoListener {
    void onInputFormatChanged();

    void onInputFormatChanged(v_2 format, h_2 evaluation);

    final class EventDispatcher {
        public final VideoListener listener;

        public EventDispatcher(VideoListener listener) {
            this.listener = listener;
        }
    }
}
