// Stand-in for gRPC's Status (OK): not served here.
package rpc;

public final class Status {
    /**
     * OK here carries no code or description, unlike gRPC's Status.OK, which holds Code.OK.
     */
    public static final Status OK = new Status();
}
