// Stand-in for a Firebase event-bus handler: not served here.
package bus;

public interface EventHandler {
    void handle(Event event);
}
