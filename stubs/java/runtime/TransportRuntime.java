// Stand-in for data-transport's TransportRuntime and its uploader (records each upload request; nothing is
// sent from here): not served here.
package runtime;

import java.util.ArrayList;
import java.util.List;

public final class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();
    public final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    public static final class Uploader {
        public final List<TransportContext> requested = new ArrayList<>();

        /**
         * The attempt number is ignored and only the context is kept, in call order.
         */
        public synchronized void upload(TransportContext context, int attempt) {
            requested.add(context);
        }
    }
}
