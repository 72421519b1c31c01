/*
 * Drives the startup screen against server data under small-data and the blocked-users list. Cases
 * that pass must start the next screen. Cases that stop must start nothing and leave a dialog
 * giving the reason. nextScreen returns the started activity's class name, or null when none was
 * started.
 */
package com.lannebex.forex_signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

public class SplashActivityTest extends AppTestSupport {

    /**
     * Each call replaces the whole small-data node, so the second half of a test sees only the
     * values it set itself.
     */
    private void serverSmallData(boolean permission, double version) {
        Map<String, Object> smallData = new HashMap<>();
        smallData.put("permission", permission);
        smallData.put("version", version);
        smallData.put("message", "Markets open at 9");
        smallData.put("forex", 6);
        smallData.put("commodity", 7);
        smallData.put("index", 8);
        smallData.put("crypto", 12);
        smallData.put("free_coins", 80);
        put("small-data", smallData);
    }

    private SplashActivity openSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        return splash.get();
    }

    private String nextScreen(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void newUserIsSentToPhoneLoginWithServerPricesKept() {
        serverSmallData(true, 4.7);
        SplashActivity splash = openSplash();
        // With no signed-in user the next screen is PhoneNumberActivity. The server numbers must
        // also be kept in local storage, for example crypto 12 and free_coins 80 under "coins".
        assertEquals(PhoneNumberActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
        assertEquals(12, MyStorage.getIntData(context, "coins", "crypto"));
        assertEquals(80, MyStorage.getIntData(context, "coins", "free_coins"));
        assertEquals("Markets open at 9", MyStorage.getStringData(context, "small-data", "message"));
    }

    @Test
    public void signedInUserWithProfileGoesToMainScreen() {
        serverSmallData(true, 4.7);
        signedInWithProfile(10);
        assertEquals(MainActivity.class.getName(), nextScreen(openSplash()));
    }

    @Test
    public void maintenanceAndNewerVersionStopAtADialog() {
        serverSmallData(false, 4.7);
        SplashActivity splash = openSplash();
        assertNull(nextScreen(splash));
        // With permission false the screen stops at maintenance. Version 4.8 in place of 4.7 stops
        // with a request to install 4.8.
        assertTrue(latestDialogText().contains("System is under maintenance"));

        serverSmallData(true, 4.8);
        splash = openSplash();
        assertNull(nextScreen(splash));
        assertTrue(latestDialogText().contains("Please install new version 4.8"));
    }

    @Test
    public void bannedByDeviceOrByMobileSeesTheBan() {
        serverSmallData(true, 4.7);
        // Entry 0 holds only a reason. Entry 1 matches ANDROID_ID, which is enough for the device
        // ban.
        put("big-data/blocked-users/0/reason", "spam");
        put("big-data/blocked-users/1/aid", ANDROID_ID);
        assertNull(nextScreen(openSplash()));
        assertTrue(latestDialogText().contains("BANNED"));

        // Putting null clears entry 1, so the second ban can only come from entry 2 matching the
        // signed-in PHONE.
        put("big-data/blocked-users/1", null);
        put("big-data/blocked-users/2/mobile", PHONE);
        signIn(PHONE);
        assertNull(nextScreen(openSplash()));
        assertTrue(latestDialogText().contains("This account is banned"));
    }

    @Test
    public void offlineShowsTheInternetErrorOnly() {
        serverSmallData(true, 4.7);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // A null active network is how the shadow ConnectivityManager reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = openSplash();
        assertNull(nextScreen(splash));
        assertTrue(latestDialogText().contains("Internet not available"));
    }
}
