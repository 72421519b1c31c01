/*
 * Drives the phone login and OTP screens under Robolectric. openPhoneLogin fills the number and
 * terms box and presses the OTP button. openOtp starts the OTP screen directly, with the mobile
 * and country extras that login passes on, and enterOtp types a code and presses verify. The
 * assertions read the next started activity, the latest toast, the Firebase user, stored profile
 * data and subscribed messaging topics.
 */
package com.lannebex.forex_signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestSupport {

    /**
     * Builds a fresh activity on each call, so one test can open the screen twice. The click has
     * already run when the activity is returned, so callers only inspect its outcome.
     */
    private PhoneNumberActivity openPhoneLogin(String digits, boolean acceptTerms) {
        PhoneNumberActivity login = Robolectric.buildActivity(PhoneNumberActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobileNumber)).setText(digits);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(acceptTerms);
        login.findViewById(R.id.getOtpButton).performClick();
        return login;
    }

    private Manage_otp openOtp(String mobile) {
        Intent intent = new Intent(context, Manage_otp.class).putExtra("mobile", mobile).putExtra("country", "India");
        Manage_otp otp = Robolectric.buildActivity(Manage_otp.class, intent).setup().get();
        // idle() runs after setup, so anything queued while the screen starts has finished before
        // the caller types a code.
        idle();
        return otp;
    }

    private void enterOtp(Manage_otp otp, String code) {
        ((EditText) otp.findViewById(R.id.userNumber)).setText(code);
        otp.findViewById(R.id.b2).performClick();
        idle();
    }

    @Test
    public void numberAndAcceptedTermsOpenOtpWithFullNumberAndCountry() {
        // The spaced input "98765 43210" must arrive as PHONE in the mobile extra, so the number
        // is not passed on exactly as typed.
        Intent next = shadowOf(openPhoneLogin("98765 43210", true)).getNextStartedActivity();
        assertEquals(Manage_otp.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("mobile"));
        assertEquals("India", next.getStringExtra("country"));
    }

    @Test
    public void blankNumberOrUncheckedTermsStayOnLogin() {
        assertNull(shadowOf(openPhoneLogin("", true)).getNextStartedActivity());
        assertEquals("Blank field can not be processed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(openPhoneLogin("9876543210", false)).getNextStartedActivity());
        assertEquals("terms and conditions should be accepts to be proceed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedCodeSignsInAndNewUserGoesToCreateProfile() {
        Manage_otp otp = openOtp(PHONE);
        // loggedCode(PHONE) gives the code recorded for this number, so this is the success path.
        // No profile was set up in this test, so the user must go to CreateProfileActivity.
        enterOtp(otp, loggedCode(PHONE));
        assertEquals(PHONE, FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
        assertEquals(CreateProfileActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        assertEquals("India", MyStorage.getStringData(context, "user-profile-data", "country"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("indian"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("919876543210"));
    }

    @Test
    public void blankShortOrWrongOtpDoesNotSignIn() {
        Manage_otp otp = openOtp(PHONE);
        String code = loggedCode(PHONE);
        enterOtp(otp, "");
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // A blank code shows two toasts, with "Invalid OTP" last, so the earlier one is checked
        // with showedToast.
        assertTrue(ShadowToast.showedToast("Blank field can not be processes"));
        enterOtp(otp, "123");
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code that cannot be the logged one: "111111" if the logged code is
        // "000000", otherwise "000000".
        enterOtp(otp, code.equals("000000") ? "111111" : "000000");
        assertEquals("Verification Incomplete", ShadowToast.getTextOfLatestToast());
        // After all three failures the latest dialog must be closed, no user signed in and no
        // screen started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(otp).getNextStartedActivity());
    }
}
