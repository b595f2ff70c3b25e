// Stand-in for androidx.core's TraceCompat under the name the copied emoji loader uses.
package trace;

import androidx.core.os.TraceCompat;

public final class TraceHelper {
    public static final class Sections {
        public static void begin(String name) {
            TraceCompat.beginSection(name);
        }

        public static void end() {
            TraceCompat.endSection();
        }
    }
}
