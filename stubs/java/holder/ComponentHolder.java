// Stand-in for the holder a deferred Firebase component is set into: not served here.
package holder;

import java.util.concurrent.atomic.AtomicReference;

import component.Component;

public class ComponentHolder {
    public final AtomicReference<Component> reference = new AtomicReference<>();
}
