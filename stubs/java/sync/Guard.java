// Stand-in for the data-transport guard (a section runs under its lock): not served here.
package sync;

public final class Guard {
    public interface Section {
        Object execute();
    }
}
