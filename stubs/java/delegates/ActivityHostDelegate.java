// Stand-in for the host-helper library's ActivityHostDelegate (the delegate for a Activity host): not served here.
package delegates;

public class ActivityHostDelegate implements core.HostDelegate {
}
