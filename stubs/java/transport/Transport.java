// Stand-in for data-transport's Transport of one event type: not served here.
package transport;

/**
 * Declares no send or schedule methods, unlike data-transport's Transport.
 */
public interface Transport<T> {
}
