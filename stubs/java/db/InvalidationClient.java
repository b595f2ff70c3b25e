// Stand-in for Room's MultiInstanceInvalidationClient state (internal to room-runtime) as the merged lambdas
// reach it: the service connection, its callback, the database name, the client id, tracker and observer.
package db;

import dispatch.InvalidationCallback;
import dispatch.InvalidationService;

public class InvalidationClient {
    public final String name;
    public final TableChangeTracker tracker;
    public final InvalidationCallback callback;
    public InvalidationService service;
    public int clientId;
    public TableChangeTracker.Observer observer;

    public InvalidationClient(String name, TableChangeTracker tracker, InvalidationCallback callback) {
        this.name = name;
        this.tracker = tracker;
        this.callback = callback;
    }
}
