// Stand-in for Room's QueryInterceptorDatabase (internal to room-runtime) as androidx.activity.k_2 casts to it.
package db;

public class InterceptedDatabase {
}
