// Stand-in for the image library's hashing helper used by app.key.RequestKey: not served here.
package util;

public final class Hashing {
    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
