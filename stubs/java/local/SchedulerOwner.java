// Stand-in for the Firestore component that owns a background scheduler: not served here.
package local;

public class SchedulerOwner {
    public final Scheduler scheduler;

    public SchedulerOwner(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
