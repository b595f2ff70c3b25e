// Stand-in for data-transport's Transformer (event to payload): not served here.
package transport;

public interface Transformer {
    Object apply(Object value);
}
