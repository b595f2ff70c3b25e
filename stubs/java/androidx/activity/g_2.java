// Stand-in for an R8 outline class that the compiled code calls by this name (h = the null check that
// dispatch.SwitchRunnable case 0 makes before it fails).
package androidx.activity;

import java.util.Objects;

public final class g_2 {
    public static void h(Object target) {
        Objects.requireNonNull(target);
    }
}
