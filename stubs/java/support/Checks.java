// Stand-in for Firestore's precondition check: not served here.
package support;

public final class Checks {
    public static void require(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }
}
