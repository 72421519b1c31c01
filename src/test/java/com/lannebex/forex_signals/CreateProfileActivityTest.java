/*
 * Tests the profile form. openForm starts CreateProfileActivity, submit types the three fields,
 * taps update and lets two seconds pass, and nextScreen reports which activity the form started.
 * The cases cover a first profile with its one-time free coins, rejected input, and editing a
 * saved profile.
 */
package com.lannebex.forex_signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CreateProfileActivityTest extends AppTestSupport {

    private CreateProfileActivity openForm() {
        CreateProfileActivity form = Robolectric.buildActivity(CreateProfileActivity.class).setup().get();
        idle();
        return form;
    }

    private void submit(CreateProfileActivity form, String name, String email, String city) {
        ((EditText) form.findViewById(R.id.userName)).setText(name);
        ((EditText) form.findViewById(R.id.userEmail)).setText(email);
        ((EditText) form.findViewById(R.id.userCity)).setText(city);
        form.findViewById(R.id.update).performClick();
        idleFor(2000);
    }

    private String nextScreen(CreateProfileActivity form) {
        // getNextStartedActivity removes the intent it returns and gives null when there is none,
        // so this throws if nothing started; the invalid-input test uses assertNull instead.
        return shadowOf(form).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void validFormSavesProfileGrantsFreeCoinsOnceAndOpensMain() {
        signIn(PHONE);
        MyStorage.setStringData(context, "user-profile-data", "country", "India");
        // The gift follows this device-side value, which is why the server later shows 80 coins
        // and the dialog says 80.
        MyStorage.setIntData(context, "coins", "free_coins", 80);
        CreateProfileActivity form = openForm();
        submit(form, "Asha", "asha@mail.example", "Pune");
        idleFor(4000);

        assertEquals("Asha", read("user-profiles/" + PHONE + "/name").getValue());
        assertEquals("India", read("user-profiles/" + PHONE + "/country").getValue());
        assertEquals(ANDROID_ID, read("user-profiles/" + PHONE + "/aid").getValue());
        assertEquals(80L, read("user-profiles/" + PHONE + "/coins").getValue());
        // The device is recorded under free-trial/devices, which is what blocks a second gift
        // below.
        assertTrue(read("free-trial/devices/" + ANDROID_ID).exists());
        assertTrue(MyFunctions.isProfileFilled(context));
        assertTrue(latestDialogText().contains("You got 80 FREE coins"));
        clickInLatestDialog("Ok");
        assertEquals(MainActivity.class.getName(), nextScreen(form));

        // the same device makes a new profile: no second gift
        put("user-profiles/" + PHONE, null);
        form = openForm();
        submit(form, "Asha", "asha@mail.example", "Pune");
        idleFor(4000);
        assertFalse(read("user-profiles/" + PHONE + "/coins").exists());
        assertEquals(MainActivity.class.getName(), nextScreen(form));
    }

    @Test
    public void invalidFieldsShowTheirMessagesAndSaveNothing() {
        signIn(PHONE);
        CreateProfileActivity form = openForm();
        // Three failing inputs at once: a name of one space, the email asha@mail and an empty
        // city. All three messages show together.
        submit(form, " ", "asha@mail", "");
        assertEquals(View.VISIBLE, form.findViewById(R.id.name_validation_message).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.email_validation_message).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.city_validation_message).getVisibility());
        assertFalse(MyFunctions.isProfileFilled(context));
        assertFalse(read("user-profiles/" + PHONE).exists());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void existingProfileIsFilledInAndUpdatedKeepingItsCoins() {
        signedInWithProfile(42);
        put("user-profiles/" + PHONE + "/email", "old@mail.example");
        put("user-profiles/" + PHONE + "/city", "Delhi");
        CreateProfileActivity form = openForm();
        // The form fills in the server's city rather than the device store's Pune, since only the
        // server holds Delhi.
        assertEquals("Delhi", ((EditText) form.findViewById(R.id.userCity)).getText().toString());

        submit(form, "Asha", "old@mail.example", "Mumbai");
        assertEquals("Mumbai", read("user-profiles/" + PHONE + "/city").getValue());
        // The coins written before the edit survive the update.
        assertEquals(42L, read("user-profiles/" + PHONE + "/coins").getValue());
        assertEquals(MainActivity.class.getName(), nextScreen(form));
    }
}
