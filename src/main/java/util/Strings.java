/*
 * Appends a value's text to a message; the class cannot be instantiated.
 */
package util;

/** String helpers of the data-binding mapper. */
public final class Strings {
    private Strings() {
    }

    /** The message followed by the value as text ("null" for none). */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
