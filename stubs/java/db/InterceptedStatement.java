// Stand-in for Room's QueryInterceptorStatement (internal to room-runtime) as androidx.activity.j_2 casts to it.
package db;

public class InterceptedStatement {
}
