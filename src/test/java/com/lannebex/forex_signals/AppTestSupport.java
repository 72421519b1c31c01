/*
 * Base class for the Robolectric tests. Before each test it clears the shared database root, signs
 * out and sets the device's Android id. Its helpers write or read database paths and then run the
 * main looper, so callbacks have fired before the test continues. Other helpers drive phone
 * sign-in from the logged verification code, seed a complete profile, and collect or click visible
 * texts on a view or the latest dialog.
 */
package com.lannebex.forex_signals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: a server emptied before each test, nobody signed in, and ways to read the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * Used as the user key in the database paths the tests build, such as user-profiles/ plus this
     * number.
     */
    static final String PHONE = "+919876543210";
    /**
     * Tests expect this id back in the saved profile and under the free-trial/devices and
     * invalid-clicks paths.
     */
    static final String ANDROID_ID = "device-1";
    /** A phone's screen, 411 x 891 dp, for the tests that look at a layout. */
    static final String PHONE_SCREEN = "w411dp-h891dp-xxhdpi";
    static final DatabaseReference ROOT = FirebaseDatabase.getInstance().getReference();

    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void emptyServerAndSignOut() {
        ROOT.removeValue();
        FirebaseAuth.getInstance().signOut();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // Idling lets the removal and sign-out finish before the test writes its own data.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void put(String path, Object value) {
        ROOT.child(path).setValue(value);
        idle();
    }

    static DataSnapshot read(String path) {
        // A one-slot array, since the anonymous listener cannot assign a local variable; the
        // result stays null if onDataChange never ran during the idle.
        DataSnapshot[] result = new DataSnapshot[1];
        ROOT.child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        idle();
        return result[0];
    }

    /** The code that the sign-in stand-in logged for the latest verification of phone. */
    static String loggedCode(String phone) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String line = logs.get(logs.size() - 1).msg;
        // Returns the text after the phone number and the two characters that follow it. With no
        // log under that tag, get(-1) throws.
        return line.substring(line.indexOf(phone) + phone.length() + 2);
    }

    /** Signs phone in as Manage_otp does: a verification, then the logged code. */
    static void signIn(String phone) {
        String[] id = new String[1];
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance()).setPhoneNumber(phone)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                        id[0] = verificationId;
                    }

                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException exception) {
                    }
                }).build());
        // Idling runs onCodeSent, so id[0] holds the verification id before the credential is
        // built. The sign-in task is not awaited here, so callers idle before relying on it.
        idle();
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(id[0], loggedCode(phone)));
    }

    /** A signed-in user whose profile the app has saved on this device and on the server. */
    void signedInWithProfile(int coins) {
        // Device-store writes take effect at once. Each server write goes through put, which idles
        // the looper, and coins sets the balance that the unlock and reward tests count from.
        signIn(PHONE);
        MyStorage.setStringData(context, "user-profile-data", "country", "India");
        MyStorage.setStringData(context, "user-profile-data", "name", "Asha");
        MyStorage.setStringData(context, "user-profile-data", "email", "asha@mail.example");
        MyStorage.setStringData(context, "user-profile-data", "city", "Pune");
        put("user-profiles/" + PHONE + "/name", "Asha");
        put("user-profiles/" + PHONE + "/coins", coins);
    }

    /** The visible texts under view, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            // Every visible TextView adds a line, even an empty one, and EditTexts and Buttons
            // count too because they are TextViews. A view that is not visible hides its whole
            // subtree.
            if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static String latestDialogText() {
        // Fails with a NullPointerException if no dialog has been shown yet.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Clicks the visible view under root that shows text. */
    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches case-insensitive substrings, so "Ok" would also find "Book".
        // Only exact matches stay, and get(0) throws when none remains.
        found.removeIf(view -> !((TextView) view).getText().toString().equals(text));
        found.get(0).performClick();
        idle();
    }

    static void clickInLatestDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
