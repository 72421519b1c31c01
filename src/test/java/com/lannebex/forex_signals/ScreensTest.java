/*
 * Opens single drawer screens inside one MainActivity per test and checks what they show or do. It
 * also tests the push message service. openScreen creates the signed-in main screen on first use
 * and reuses it after that. It returns all text of the opened fragment's view as one string, and
 * the tests search that string.
 */
package com.lannebex.forex_signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class ScreensTest extends AppTestSupport {

    /**
     * JUnit makes a new instance for each test method, so this field starts null in every test and
     * is set at most once per test.
     */
    private MainActivity main;

    private String openScreen(int menuItem) {
        if (main == null) {
            signedInWithProfile(10);
            main = MainActivityTest.openMain();
        }
        return texts(MainActivityTest.openScreen(main, menuItem).requireView());
    }

    @Test
    public void myProfileShowsTheSavedProfileAndOpensItsEditor() {
        String shown = openScreen(R.id.nav_profile);
        // Each value must be followed by a newline in the gathered text. The shown entry has to
        // end exactly there, not merely begin with the value.
        for (String value : new String[]{"Asha", "asha@mail.example", "Pune", PHONE}) assertTrue(shown.contains(value + "\n"));
        main.findViewById(R.id.edit_profile).performClick();
        assertEquals(CreateProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchingATopicOffUnsubscribesItsBranch() {
        openScreen(R.id.nav_settings);
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) main.getSupportFragmentManager().findFragmentById(R.id.screen_container);
        // The crypto1 subscription comes from the main screen's first start, so the switch begins
        // switched on.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("crypto1"));
        SwitchPreference crypto = settings.findPreference("crypto");
        crypto.performClick();
        // The assertions run only after the test leaves the settings screen and finishes the
        // transaction. They therefore cover whatever the switch click and the leaving set off
        // together.
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_forex, 0);
        main.getSupportFragmentManager().executePendingTransactions();
        idle();
        assertFalse(crypto.isChecked());
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("crypto1"));
        assertEquals("crypto notification off", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void instructionsShowTheServersText() {
        // The server text is written before signing in and opening main. main is assigned here, so
        // openScreen below reuses this instance instead of creating another.
        put("small-data/instructions", "Trade with a stop loss. Details at signals.example.com");
        signedInWithProfile(10);
        main = MainActivityTest.openMain();
        assertTrue(openScreen(R.id.nav_instructions).contains("Trade with a stop loss. Details at signals.example.com"));
    }

    @Test
    public void howToUseAndContactUsShowTheirTexts() {
        assertTrue(openScreen(R.id.nav_how_to_use).contains("2. Unlock a signal"));
        String contact = openScreen(R.id.nav_contact_us);
        assertTrue(contact.contains("Version 4.7"));
        assertTrue(contact.contains("Customer Support WhatsApp"));
    }

    @Test
    public void pushMessageIsPostedAsANotificationThatOpensTheApp() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The notification's title and text must come from the message, and its pending intent
        // must open SplashActivity.
        service.onMessageReceived(new RemoteMessage("Gold BUY", "XAUUSD buy at 2010", Collections.singletonMap("type", "signal")));
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Gold BUY", shadowOf(posted).getContentTitle().toString());
        assertEquals("XAUUSD buy at 2010", shadowOf(posted).getContentText().toString());
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }
}
