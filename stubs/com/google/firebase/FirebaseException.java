/* Stand-in for Firebase's FirebaseException, as the sign-in stand-in (com.google.firebase.auth) raises it. */
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}
