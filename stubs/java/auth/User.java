// Stand-in for Firestore's User (by uid): not served here.
package auth;

public final class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof User && java.util.Objects.equals(uid, ((User) other).uid);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(uid);
    }
}
