// Stand-in for the non-public message and stack-trace helpers of kotlin.jvm.internal.Intrinsics that
// androidx.activity.t_2 calls under this name (the public checks are Intrinsics itself).
package checks;

public final class NullChecks {
    /** The message of a failed check of the named parameter. */
    public static String buildMessage(String name) {
        return "Parameter specified as non-null is null: " + name;
    }

    /** Drops the frames of the named helper class from the top of the trace, so it starts at the caller. */
    public static <T extends Throwable> T sanitizeStackTrace(String className, T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        // Kotlin's Intrinsics cuts through the last frame of that class, not only leading ones.
        int first = 0;
        while (first < trace.length && trace[first].getClassName().equals(className)) first++;
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, first, trace.length));
        return throwable;
    }
}
