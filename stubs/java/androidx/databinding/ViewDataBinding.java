// Stand-in for the androidx.databinding runtime (databinding-runtime is not served here), with the members the
// app's binding classes use. It maps the views of a layout by tag and id, runs the bindings on the main looper
// after a change, and observes the LiveData that the bindings register, with the lifecycle owner they are given.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewDataBinding {
    private static final int SDK_INT = Build.VERSION.SDK_INT;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private final Map<Integer, LiveData<?>> liveData = new HashMap<>();
    private final Map<Integer, Observer<Object>> observers = new HashMap<>();
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startListener;
    private boolean pendingRebind;
    private boolean executing;
    private boolean registering;
    /**
     * Unlike the data binding library, this pass runs even while the root is detached from its
     * window. The library's runnable instead waits until the root is attached again.
     */
    private final Runnable rebind = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    /**
     * bindingComponent and localFieldCount are ignored here. The library keeps the component and
     * sizes its table of observed fields by the count.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /** The platform's SDK level (the bindings branch on it). */
    protected static int getBuildSdkInt() {
        return SDK_INT;
    }

    /** The views of the layout under root, by their "layout/..._N" / "binding_N" tag or their id. */
    protected static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                index = parseIndex(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith("binding_")) {
                index = parseIndex(text, "binding_".length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String text, int start) {
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return -1;
        }
    }

    public View getRoot() {
        return root;
    }

    /** A binding with no bound views or variables keeps these three. */
    protected void executeBindings() {
    }

    public boolean hasPendingBindings() {
        // In this stub this is false unless a subclass overrides it, so executePendingBindings
        // then does nothing. In the library, this method, executeBindings and onFieldChange are
        // abstract.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /** Runs the bindings now if anything changed since the last pass. */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Schedules a binding pass on the main looper; with a lifecycle owner, not before it is started. */
    protected void requestRebind() {
        if (lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // This stub posts through a plain Handler. From API 16 the library posts a Choreographer
        // frame callback instead, so its pass waits for the next frame.
        MAIN.post(rebind);
    }

    /** No property-change callbacks are registered on the bindings, so there is nobody to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Observes data in slot localFieldId (replacing what the slot observed); a change reruns the bindings. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        if (liveData.get(localFieldId) == data) {
            return false;
        }
        unregister(localFieldId);
        if (data != null) {
            Observer<Object> observer = value -> {
                if (!registering && onFieldChange(localFieldId, 0, data)) {
                    requestRebind();
                }
            };
            liveData.put(localFieldId, data);
            observers.put(localFieldId, observer);
            observe(data, observer);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(LiveData<?> data, Observer<Object> observer) {
        if (lifecycleOwner == null) {
            return;
        }
        registering = true;
        try {
            ((LiveData<Object>) data).observe(lifecycleOwner, observer);
        } finally {
            registering = false;
        }
    }

    @SuppressWarnings("unchecked")
    private void unregister(int localFieldId) {
        LiveData<?> old = liveData.remove(localFieldId);
        Observer<Object> observer = observers.remove(localFieldId);
        if (old != null) {
            ((LiveData<Object>) old).removeObserver(observer);
        }
    }

    /** Read by no one, but Kotlin's {@code binding.lifecycleOwner = owner} (the fragments) needs it. */
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startListener);
            for (Map.Entry<Integer, LiveData<?>> entry : liveData.entrySet()) {
                ((LiveData<Object>) entry.getValue()).removeObserver(observers.get(entry.getKey()));
            }
        }
        lifecycleOwner = owner;
        if (owner != null) {
            startListener = (source, event) -> {
                if (event == Lifecycle.Event.ON_START) {
                    executePendingBindings();
                }
            };
            owner.getLifecycle().addObserver(startListener);
            for (Map.Entry<Integer, LiveData<?>> entry : liveData.entrySet()) {
                observe(entry.getValue(), observers.get(entry.getKey()));
            }
        }
    }
}
