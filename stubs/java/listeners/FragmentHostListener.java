// Stand-in for the host-helper library's FragmentHostListener (the listener for a Fragment host): not served here.
package listeners;

public class FragmentHostListener implements listener.HostListener {
}
