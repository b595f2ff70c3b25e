// Stand-in for the audio event dispatcher of the SDK's shaded ExoPlayer copy: not served here.
package audio;

public final class AudioEvents {
    public interface Listener {
        void onError(Exception error);
    }

    public static final class Dispatcher {
        public final Listener target;

        public Dispatcher(Listener target) {
            this.target = target;
        }
    }
}
