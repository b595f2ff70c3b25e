// Stand-in for the host-helper library's FragmentHostDelegate (the delegate for a Fragment host): not served here.
package delegates;

public class FragmentHostDelegate implements core.HostDelegate {
}
