// Stand-in for an androidx.activity lambda body that R8 moved to a static (l_2.b): runs the action it holds.
package androidx.activity;

public final class l_2 {
    private final Runnable action;

    public l_2(Runnable action) {
        this.action = action;
    }

    public static void b(l_2 holder) {
        holder.action.run();
    }
}
