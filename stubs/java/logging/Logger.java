// Stand-in for Firestore's Logger (level 1 = debug; printf-style message): not served here.
package logging;

import android.util.Log;

public final class Logger {
    public static void log(int level, String tag, String format, Object... args) {
        Log.println(level == 1 ? Log.DEBUG : Log.WARN, tag, String.format(format, args));
    }
}
