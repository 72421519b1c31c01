/*
 * Exercises three parts of MyFunctions: the once-a-day gate, the choice of topic branch and the
 * database counters. After each call that writes to the database, idle() runs before read() checks
 * the stored value.
 */
package com.lannebex.forex_signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyFunctionsTest extends AppTestSupport {

    @Test
    public void checkValidityPassesOncePerDayForEachName() {
        assertTrue(MyFunctions.checkValidity(context, "forex"));
        assertFalse(MyFunctions.checkValidity(context, "forex"));
        assertTrue(MyFunctions.checkValidity(context, "crypto"));
        // Stores a last pass 86400001 ms ago, one millisecond more than 24 hours, so the "forex"
        // gate opens again.
        MyStorage.setLongData(context, "checkValidityTimer", "forex", System.currentTimeMillis() - 86400001L);
        assertTrue(MyFunctions.checkValidity(context, "forex"));
    }

    @Test
    public void aFullTopicBranchRollsToTheNextOne() {
        // forex1 and forex2 both hold 1000, so neither is taken and forex3 is created at 1. index1
        // at 57 is taken and raised to 58.
        put("topics/forex/forex1", 1000);
        put("topics/forex/forex2", 1000);
        MyFunctions.SUBSCRIBE_TO_TOPIC(context, "forex");
        idle();
        assertEquals("forex3", MyStorage.getStringData(context, "topic_branch", "forex"));
        assertEquals(1L, read("topics/forex/forex3").getValue());

        put("topics/index/index1", 57);
        MyFunctions.SUBSCRIBE_TO_TOPIC(context, "index");
        idle();
        assertEquals("index1", MyStorage.getStringData(context, "topic_branch", "index"));
        assertEquals(58L, read("topics/index/index1").getValue());

        // a stored branch is kept
        MyFunctions.SUBSCRIBE_TO_TOPIC(context, "index");
        idle();
        assertEquals(58L, read("topics/index/index1").getValue());
    }

    @Test
    public void countersAndCoinsStartAtOneThenCountUp() {
        // The path for today is built from MyDates().getTimestamp(), which the counter is expected
        // to write under too.
        String today = "big-data/daily-new-users/" + new MyDates().getTimestamp() + "/count";
        MyFunctions.DAILY_COUNTER(MyDatabases.BIG_DATA_DAILY_NEW_USERS);
        idle();
        assertEquals(1L, read(today).getValue());
        MyFunctions.DAILY_COUNTER(MyDatabases.BIG_DATA_DAILY_NEW_USERS);
        idle();
        assertEquals(2L, read(today).getValue());

        // A missing coins value counts as 0, so the first call gives 1 and the second gives 2.
        MyFunctions.INCREASE_COIN(ROOT.child("user-profiles/" + PHONE));
        idle();
        assertEquals(1L, read("user-profiles/" + PHONE + "/coins").getValue());
        MyFunctions.INCREASE_COIN(ROOT.child("user-profiles/" + PHONE));
        idle();
        assertEquals(2L, read("user-profiles/" + PHONE + "/coins").getValue());
    }
}
