// Stand-in for Firestore's Query (by path): not served here.
package core;

public final class Query {
    public final String path;

    public Query(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Query && path.equals(((Query) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
