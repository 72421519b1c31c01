/*
 * Stand-in for Firebase Authentication's PhoneAuthProvider (see FirebaseAuth). A verification of a
 * well-formed number ("+" and digits) gets a new id and a random six-digit code, which is logged
 * (tag PhoneAuthProvider) where the service would send an SMS; callbacks come on the main looper.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final Map<String, String[]> PHONE_AND_CODE_BY_ID = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(phoneNumber).setCallbacks(callbacks).build());
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        String phone = options.phoneNumber;
        // Only a plus sign and 4 to 15 digits pass here, whereas Firebase has its service check
        // the number and reports a bad one through onVerificationFailed.
        if (phone == null || !phone.matches("\\+[0-9]{4,15}")) {
            mainThread.post(() -> options.callbacks.onVerificationFailed(
                    new FirebaseException("The format of the phone number provided is incorrect")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        synchronized (PHONE_AND_CODE_BY_ID) {
            PHONE_AND_CODE_BY_ID.put(verificationId, new String[]{phone, code});
        }
        // The code only goes to the log here, whereas Firebase sends it by SMS and may call
        // onVerificationCompleted with no typed code, which never happens in this stub.
        Log.i("PhoneAuthProvider", "Verification code for " + phone + ": " + code);
        mainThread.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The phone number that the credential's code verifies, or null for a wrong code or id. */
    static String phoneFor(PhoneAuthCredential credential) {
        synchronized (PHONE_AND_CODE_BY_ID) {
            String[] phoneAndCode = PHONE_AND_CODE_BY_ID.get(credential.verificationId);
            return phoneAndCode != null && phoneAndCode[1].equals(credential.code) ? phoneAndCode[0] : null;
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }
}
