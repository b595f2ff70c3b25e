// Stand-in for Firestore's Assert.hardAssert: not served here.
package util;

public final class Assert {
    public static void hardAssert(boolean condition, String message) {
        if (!condition) throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
    }
}
