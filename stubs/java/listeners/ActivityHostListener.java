// Stand-in for the host-helper library's ActivityHostListener (the listener for a Activity host): not served here.
package listeners;

public class ActivityHostListener implements listener.HostListener {
}
