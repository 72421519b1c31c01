/*
 * Runs the phone-number OTP screen. It reads the "mobile" and "country" extras, asks Firebase
 * phone auth to send a code, and shows a 60-second countdown; after it ends, a resend button and a
 * support card appear. The callbacks object is built before the request, because the first request
 * and every resend hand it over, and its onCodeSent stores the verification id and resend token
 * that the two buttons later read. A typed code or an auto-completed credential goes to
 * signInWithPhoneAuthCredential. On success, phoneVerifySuccessful saves the country, subscribes
 * to messaging topics and routes to the main or profile-creation screen.
 */
package com.lannebex.forex_signals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;

import dmax.dialog.SpotsDialog;

import java.util.concurrent.TimeUnit;

public class Manage_otp extends AppCompatActivity {
    /**
     * Shared by the first request and every resend, so codes from either arrive in the same
     * onCodeSent.
     */
    PhoneAuthProvider.OnVerificationStateChangedCallbacks otpCallBacks;
    /**
     * Null until the first onCodeSent; a resend click passes whatever is stored here at that
     * moment.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;
    FirebaseAuth mAuth;
    /**
     * otp_id holds the verification id from onCodeSent and stays null until a code has been sent;
     * mobile and country come from the launching intent.
     */
    String otp_id, country, mobile;
    SpotsDialog spotsDialog;
    EditText input_OTP;
    TextView phoneNumber_tv, otp_resend_timer;
    Button verify_btn, otp_resend_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manageotp);
        // Order matters: the views and the mobile extra must be set, and the callbacks built,
        // before initiate_OTP sends the request, since it reads both.
        initiate_views();
        otp_call_backs_ready();
        initiate_OTP();
        otp_verify_btn();
        otp_resent_btn();

    }

    private void otp_resent_btn() {
        // The countdown is not restarted here; the timer shows a fixed message instead, and the
        // hidden button is not shown again anywhere on this screen.
        otp_resend_btn.setOnClickListener(view -> {
            try {
                resendVerificationCode(mobile, mResendToken);
                otp_resend_btn.setVisibility(View.INVISIBLE);
                otp_resend_timer.setText("OTP resent ...");
                otp_resend_timer.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Toast.makeText(this, "Something error occurred\n" +
                        "Please contact to customer executive", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        });

    }

    private void otp_verify_btn() {
        verify_btn.setClickable(otpCallBacks != null);
        verify_btn.setOnClickListener(view -> {
            try {
                if (isValid_OTP(input_OTP.getText().toString())) {
                    // A null id means onCodeSent has not fired yet, so there is nothing to pair
                    // the typed code with and the user is asked to wait.
                    if (otp_id != null) {
                        spotsDialog.show();
                        // Pairs the verification id with the typed code; the check happens only at
                        // sign-in, so a wrong code shows up as a failed task in
                        // signInWithPhoneAuthCredential.
                        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(otp_id, input_OTP.getText().toString());
                        signInWithPhoneAuthCredential(credential);
                    } else {
                        Toast.makeText(Manage_otp.this, "Wait ...", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(this, "Something error occurred\n" +
                        "Please contact to customer executive", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        });
    }

    private void initiate_views() {

        phoneNumber_tv = findViewById(R.id.phoneNumber_display);
        input_OTP = findViewById(R.id.userNumber);
        verify_btn = findViewById(R.id.b2);
        mAuth = FirebaseAuth.getInstance();
        otp_resend_btn = findViewById(R.id.otp_resend_btn);
        otp_resend_timer = findViewById(R.id.opt_resend_timer);
        // mobile is later used both as the number to verify and, without its plus sign, as a topic
        // name.
        mobile = getIntent().getStringExtra("mobile");
        country = getIntent().getStringExtra("country");
        spotsDialog = new SpotsDialog(this, R.style.Custom);
    }

    private void otp_call_backs_ready() {
        try {
            otpCallBacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                @Override
                public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                    super.onCodeSent(verificationId, forceResendingToken);
                    // The verify and resend buttons depend on these two values; a later onCodeSent
                    // after a resend overwrites both.
                    otp_id = verificationId;
                    mResendToken = forceResendingToken;
                }

                @Override
                public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
                    signInWithPhoneAuthCredential(phoneAuthCredential);
                }

                @Override
                public void onVerificationFailed(@NonNull FirebaseException e) {
                    Toast.makeText(Manage_otp.this, "Verification Failed", Toast.LENGTH_SHORT).show();
                }
            };
        } catch (Exception e) {
            Toast.makeText(this, "Something error occurred\nPlease contact to customer executive ", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Both checks always run, so an empty input shows two toasts and returns false. Only the
     * length is tested: "123456" passes, "12345" fails with "Invalid OTP", and non-digit
     * characters are not rejected here.
     */
    private boolean isValid_OTP(String otp) {
        int value = 0;
        if (!otp.isEmpty()) {
            value++;
        } else
            Toast.makeText(Manage_otp.this, "Blank field can not be processes", Toast.LENGTH_SHORT).show();
        if (otp.length() == 6) {
            value++;
        } else
            Toast.makeText(Manage_otp.this, "Invalid OTP", Toast.LENGTH_SHORT).show();
        return value == 2;
    }

    //======================send user to helpline page====================================
    public void go_to_whatsApp(View view) {
        Intent whatsapp = new Intent(Intent.ACTION_VIEW);
        whatsapp.setData(Uri.parse("https://api.whatsapp.com/send?phone=+10000000000"));
        startActivity(whatsapp);
    }

    private void initiate_OTP() {
        try {

            phoneNumber_tv.setText(mobile + "\n" + "We’ve sent a One Time Password (OTP) to the mobile number above. Please enter it to complete verification");
            // The 60-second timeout matches the 60,000 ms countdown below, which decides when the
            // resend button and support card appear.
            PhoneAuthProvider.getInstance().verifyPhoneNumber(mobile, 60, TimeUnit.SECONDS, Manage_otp.this, otpCallBacks);
            new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, zero-padded below 10: 59,999 ms gives "0:59" and 8,200
                    // ms gives "0:08".
                    long sec = millisUntilFinished / 1000;
                    String prefix = sec < 10 ? "0" : "";
                    otp_resend_timer.setText("0:" + prefix + sec);
                }

                @Override
                public void onFinish() {
                    otp_resend_timer.setVisibility(View.INVISIBLE);
                    otp_resend_btn.setVisibility(View.VISIBLE);
                    CardView faqs_card = findViewById(R.id.customer_support_card);
                    faqs_card.setVisibility(View.VISIBLE);
                }
            }.start();
        } catch (Exception e) {
            Toast.makeText(this, "Something error occurred\nPlease contact to customer executive ", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void resendVerificationCode(String phoneNumber, PhoneAuthProvider.ForceResendingToken token) {
        // Same number, timeout and callbacks as the first request, plus the token from onCodeSent
        // so Firebase sends the SMS again.
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(phoneNumber)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)
                        .setCallbacks(otpCallBacks)          // OnVerificationStateChangedCallbacks
                        .setForceResendingToken(token)     // ForceResendingToken from callbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);

    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // Passing the activity ties the listener to it, so the listener is removed if the activity
        // stops before the task finishes.
        mAuth.signInWithCredential(credential).addOnCompleteListener(this,
                task -> {
                    if (task.isSuccessful()) {
                        phoneVerifySuccessful(country);

                    } else {
                        // On failure the dialog is dismissed here; on success
                        // phoneVerifySuccessful dismisses it once the next screen is chosen.
                        spotsDialog.dismiss();
                        Toast.makeText(Manage_otp.this, "Verification Incomplete", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public synchronized void phoneVerifySuccessful(String country_name) {

        // Stores the country field, subscribes to a per-user topic and a broadcast topic, then
        // reads this user's profile node once to pick the next screen. country_name must be
        // non-null because equals is called on it.
        MyFunctions.saveSubscription(this);
        MyStorage.setStringData(this, "user-profile-data", "country", country);
        // The per-user topic is the number without its plus sign, so "+15550001111" becomes
        // "15550001111".
        FirebaseMessaging.getInstance().subscribeToTopic(mobile.replace("+", ""));
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        MyStaticInfo.WITH_MOBILE_DB(MyDatabases.USER_PROFILES).
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Goes to the main screen only when the profile node exists and the local
                        // profile check passes; otherwise it goes to profile creation. finish
                        // removes the OTP screen so back does not return to it.
                        Intent intent = new Intent(Manage_otp.this, snapshot.exists()&&MyFunctions.isProfileFilled(Manage_otp.this) ?
                                MainActivity.class : CreateProfileActivity.class);
                        startActivity(intent);
                        finish();
                        spotsDialog.dismiss();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        spotsDialog.dismiss();
                        Toast.makeText(Manage_otp.this, "Something error occurred\nPlease contact to customer executive ", Toast.LENGTH_SHORT).show();
                    }
                });
        // Exact, case-sensitive match: only "India" subscribes to "indian", and any other value,
        // including "india", goes to "foreigner". These calls are issued right after the read
        // starts, not after it returns.
        if (country_name.equals("India")) {
            FirebaseMessaging.getInstance().subscribeToTopic("indian");
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic("foreigner");
        }
    }
}
