// Stand-in for Firestore's FirebaseFirestoreException (R8 name b_2): not served here.
package com.google.firebase.firestore;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
