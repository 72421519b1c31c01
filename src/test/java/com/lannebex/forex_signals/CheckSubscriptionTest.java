/*
 * Checks the expiry handling that runs on opening MainActivity for a forex subscriber, with the
 * plan's end set relative to the server timestamp.
 */
package com.lannebex.forex_signals;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CheckSubscriptionTest extends AppTestSupport {

    private static final long DAY = 86400000L;

    /** A forex subscriber whose plan ends daysLeft days after the server's time, on the Forex dashboard. */
    private void openForexEndingIn(double daysLeft) {
        long now = System.currentTimeMillis();
        put("small-data/timestamp", now);
        signedInWithProfile(10);
        // 3.5 days puts the end 302,400,000 ms ahead, which the reminder shows as 3 Days; -2.5
        // puts the end in the past.
        put("subscribed-users/forex/" + PHONE + "/end", now + (long) (daysLeft * DAY));
        MyStorage.setBooleanData(context, "subscription", "forex", true);
        MainActivityTest.openMain();
        // Runs everything posted within the next five seconds, so the check and its dialog are
        // done.
        idleFor(5000);
    }

    @Test
    public void fiveDaysOrFewerLeftGivesTheReminder() {
        openForexEndingIn(3.5);
        assertTrue(latestDialogText().contains("Your forex subscription remaining 3 Days"));
        assertTrue(read("subscribed-users/forex/" + PHONE).exists());
    }

    @Test
    public void anEndedPlanIsRemovedWithANotice() {
        openForexEndingIn(-2.5);
        assertFalse(read("subscribed-users/forex/" + PHONE).exists());
        assertTrue(latestDialogText().contains("Your forex Plan is expired"));
    }
}
