// Stand-in for Lottie's logger (warning) under the name androidx.activity.m_2 uses.
package logs;

import android.util.Log;

public final class LottieLog {
    public static void warning(String message, Throwable error) {
        // Logs every call, unlike Lottie's logger, which skips repeated warnings.
        Log.w("LOTTIE", message, error);
    }
}
