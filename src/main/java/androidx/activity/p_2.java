package androidx.activity;

import android.window.OnBackInvokedCallback;

import checks.NullChecks;

import functions.Action;

/**
 * taskType 0 expects an Action in target; any other value runs target as a Runnable.
 */
public final class p_2 implements OnBackInvokedCallback {
    public final int taskType;
    public final Object target;

    public p_2(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch (taskType) {
            case 0:
                Action callback = (Action) target;
                NullChecks.checkNotNullParameter(callback, "$onBackInvoked");
                callback.invoke();
                break;
            default:
                ((Runnable) target).run();
                break;
        }
    }
}
