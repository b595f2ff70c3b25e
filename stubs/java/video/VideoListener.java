// Stand-in for the video-renderer event listener of the SDK's shaded ExoPlayer copy and its dispatcher, as
// dispatch.ArgRunnable calls them: not served here.
package video;

import decoder.ReuseEvaluation;
import media.Format;

public interface VideoListener {
    void onInputFormatChanged();

    void onInputFormatChanged(Format format, ReuseEvaluation evaluation);

    final class EventDispatcher {
        public final VideoListener listener;

        public EventDispatcher(VideoListener listener) {
            this.listener = listener;
        }
    }
}
