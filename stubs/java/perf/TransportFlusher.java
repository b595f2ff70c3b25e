// Stand-in for the Firebase component that flushes metric events through its transport: not served here.
package perf;

import metric.MetricEvent;
import transport.Transport;

public class TransportFlusher {
    public final Transport<MetricEvent> transport;

    public TransportFlusher(Transport<MetricEvent> transport) {
        this.transport = transport;
    }
}
