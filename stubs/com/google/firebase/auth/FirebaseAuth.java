/*
 * Stand-in for Firebase Authentication (firebase-auth is not served; sign-in services are not
 * rebuilt). Phone sign-in only: PhoneAuthProvider issues a code per verification and logs it in
 * place of an SMS; a credential with that code signs the phone number in.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, String> uidByPhone = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phone = PhoneAuthProvider.phoneFor(credential);
        if (phone == null) {
            return Tasks.forException(new FirebaseException("The SMS verification code is invalid"));
        }
        String uid = uidByPhone.computeIfAbsent(phone, p -> UUID.randomUUID().toString().replace("-", ""));
        currentUser = new FirebaseUser(uid, phone);
        return Tasks.forResult(new AuthResult() {
        });
    }

    public void signOut() {
        currentUser = null;
    }
}
