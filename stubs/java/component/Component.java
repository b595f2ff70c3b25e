// Stand-in for a Firebase component instance: not served here.
package component;

public interface Component {
}
