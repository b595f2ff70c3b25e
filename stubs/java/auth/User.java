// Stand-in for Firestore's User (by uid): not served here.
package auth;

public final class User {
    public User(String uid) {
    }
}
