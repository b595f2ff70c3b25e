// Stand-in for the data-transport guard (a section runs under its lock): not served here.
package sync;

public final class Guard {
    private Guard() {
    }

    public interface Section {
        Object execute();
    }

    public static synchronized Object run(Section section) {
        return section.execute();
    }
}
