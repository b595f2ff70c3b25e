// Stand-in for the host-helper library's HostDelegate: not served here.
package core;

public interface HostDelegate {
}
