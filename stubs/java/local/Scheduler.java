// Stand-in for Firestore's background scheduler interface (start): not served here.
package local;

public interface Scheduler {
    void start();
}
