// Stand-in for the host-helper library's HostCreator (the base app.host.HostFactory extends): not served here.
package creator;

import core.HostDelegate;
import listener.HostListener;

public abstract class HostCreator<T> {
    public abstract HostDelegate createHostDelegate(T host);

    public abstract HostListener createHostListener(T host);
}
