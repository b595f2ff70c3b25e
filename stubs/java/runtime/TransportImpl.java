// Stand-in for data-transport's TransportImpl (its context): not served here.
package runtime;

import transport.Transport;

public class TransportImpl<T> implements Transport<T> {
    public final TransportContext context;

    public TransportImpl(TransportContext context) {
        this.context = context;
    }
}
