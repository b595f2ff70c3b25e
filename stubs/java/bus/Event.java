// Stand-in for a Firebase event-bus event: not served here.
package bus;

public class Event {
}
