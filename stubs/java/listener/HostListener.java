// Stand-in for the host-helper library's HostListener: not served here.
package listener;

public interface HostListener {
}
