// Stand-in for a Firebase performance metric event: not served here.
package metric;

public class MetricEvent {
}
