// Stand-in for data-transport's Priority: not served here.
package transport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
