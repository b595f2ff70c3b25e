// Stand-in for an R8-merged static holder under this name (S = log an error with its cause): not served here.
package androidx.datastore.preferences.protobuf;

import android.util.Log;

public final class i1_2 {
    public static void S(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
