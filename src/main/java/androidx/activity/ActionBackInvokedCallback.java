/*
 * Runs a back-press action held as an untyped target, choosing how to call it from the taskType
 * fixed at construction.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

/**
 * taskType 0 expects an Action in target; any other value runs target as a Runnable.
 */
public final class ActionBackInvokedCallback implements OnBackInvokedCallback {
    public final int taskType;
    public final Object target;

    public ActionBackInvokedCallback(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // Case 0 casts target to a Kotlin Function0 and invokes it, throwing on a null target. Any
        // other taskType, negative included, casts target to Runnable, so a mismatched pair throws
        // ClassCastException.
        switch (taskType) {
            case 0:
                Function0<?> callback = (Function0<?>) target;
                Intrinsics.checkNotNullParameter(callback, "$onBackInvoked");
                callback.invoke();
                break;
            default:
                ((Runnable) target).run();
                break;
        }
    }
}
