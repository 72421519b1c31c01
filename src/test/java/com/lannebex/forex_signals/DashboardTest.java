/*
 * Drives the Forex dashboard of MainActivity against signals written to signals/forex.
 * serverSignal stores one BUY call keyed by its time, and card lays the list out and finds that
 * call's card by its script text. The tests check what a subscriber and a non-subscriber see: card
 * fields and status texts, the ad strip, the first-visit tutorial, unlocking a call with coins,
 * the reward video and the invalid-click limit.
 */
package com.lannebex.forex_signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

public class DashboardTest extends AppTestSupport {

    private static final String PROFILE = "user-profiles/" + PHONE;

    /**
     * The script text carries time, so each card can be found by it. Every field except time and
     * status is a string, and profit and leave_price appear in the status texts.
     */
    private static void serverSignal(long time, int status) {
        Map<String, Object> call = new HashMap<>();
        call.put("script", "EURUSD " + time);
        call.put("signal", "BUY");
        call.put("price", "1.0800");
        call.put("t1", "1.0900");
        call.put("t2", "1.1000");
        call.put("sl", "1.0700");
        call.put("leave_price", "1.0950");
        call.put("profit", "40 pips");
        call.put("time", time);
        call.put("status", status);
        put("signals/forex/" + time, call);
    }

    /** The card of the signal sent at time, in the dashboard's list. */
    private static View card(MainActivity main, long time) {
        RecyclerView list = main.findViewById(R.id.recView);
        // A 20000 px tall list lays out every card in these tests, because a RecyclerView only
        // creates views for items that fit. A card outside it raises the AssertionError below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (((TextView) card.findViewById(R.id.script)).getText().toString().equals("EURUSD " + time)) return card;
        }
        throw new AssertionError("no card for " + time);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static MainActivity openForex() {
        MainActivity main = MainActivityTest.openMain();
        // One second of looper time lets the dashboard's database reads and posted work finish
        // before any card is looked up.
        idleFor(1000);
        return main;
    }

    @Test
    public void subscriberSeesEachCardWithScriptTargetsAndStatus() {
        signedInWithProfile(10);
        MyStorage.setBooleanData(context, "subscription", "forex", true);
        serverSignal(1000, 0);
        serverSignal(2000, -1);
        MainActivity main = openForex();
        View card = card(main, 1000);
        assertEquals("1.0900", text(card, R.id.target1));
        assertEquals("1.1000", text(card, R.id.target2));
        assertEquals("1.0700", text(card, R.id.call_sl));
        assertEquals("SL-BELOW", text(card, R.id.stopLossTitle));
        assertEquals("LIVE SIGNAL", text(card, R.id.target_achieved));
        assertEquals(View.VISIBLE, card.findViewById(R.id.targets_container).getVisibility());
        // The card's parent is the list, and the list's parent holds the ad strip, which a
        // subscriber does not see.
        assertEquals(View.GONE, ((View) card.getParent().getParent()).findViewById(R.id.ads_container).getVisibility());
        assertNotNull(card.findViewById(R.id.open_signal_indicator).getAnimation());

        RecyclerView list = main.findViewById(R.id.recView);
        RecyclerView.ViewHolder recycled = list.getChildViewHolder(card);
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(recycled, list.getChildAdapterPosition(card(main, 2000)));
        assertEquals("PENDING ORDER", text(card, R.id.target_achieved));
        assertNull(card.findViewById(R.id.open_signal_indicator).getAnimation());
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void onAPhoneTheAdStripIsOneRowAboveTheSignalCards() {
        signedInWithProfile(10);
        serverSignal(1000, 0);
        serverSignal(2000, 0);
        MainActivity main = openForex();
        // No subscription is stored, so this user gets the ad strip; it must stay shorter than the
        // list and leave room for both cards.
        View strip = main.findViewById(R.id.ads_container);
        RecyclerView list = main.findViewById(R.id.recView);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertTrue(strip.getHeight() < list.getHeight());
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void everyStatusCodeHasItsText() {
        signedInWithProfile(10);
        MyStorage.setBooleanData(context, "subscription", "forex", true);
        // 42 is a code with no text of its own and must show the update prompt. For 6 to 9 the
        // text quotes leave_price, and the profit follows in parentheses for every code except -1,
        // 10 and 42.
        int[] statuses = {-1, 1, 2, 3, 6, 7, 8, 9, 10, 42};
        String[] texts = {"PENDING ORDER", "1ST TAKE PROFIT DONE (40 pips)", "2ND TAKE PROFIT DONE (40 pips)",
                "SL HIT (40 pips)", "ALMOST ACHIEVE 1ST TP 1.0950 (40 pips)", "ALMOST ACHIEVE 2ND TP 1.0950 (40 pips)",
                "BOOKED PROFIT AT 1.0950 (40 pips)", "EXIT AT 1.0950 (40 pips)", "PRICE NOT TRIGGERED, SIGNAL CLOSED",
                "UPDATE YOUR APP"};
        // Times 100 to 109 key the signals, so index i's card is found at time 100 + i.
        for (int i = 0; i < statuses.length; i++) serverSignal(100 + i, statuses[i]);
        MainActivity main = openForex();
        for (int i = 0; i < statuses.length; i++) assertEquals(texts[i], text(card(main, 100 + i), R.id.target_achieved));
        // Card 100 is the status -1 signal.
        assertEquals(View.VISIBLE, card(main, 100).findViewById(R.id.early_call_indicator).getVisibility());
    }

    @Test
    public void firstVisitRunsTheThreeStepTutorialOnce() {
        signedInWithProfile(10);
        MainActivity main = openForex();
        ViewGroup screen = (ViewGroup) main.getWindow().getDecorView();
        for (String step : new String[]{"Get FREE signals", "Watch video Ad", "Coins"}) {
            // Each guide is expected as the topmost child of the window's decor view, and a click
            // on it moves on to the next step.
            View guide = screen.getChildAt(screen.getChildCount() - 1);
            assertTrue(texts(guide).startsWith(step + "\n"));
            guide.performClick();
        }
        assertTrue(MyStorage.getBooleanData(context, "tutorial", "isTutorialWatched"));
        int shown = screen.getChildCount();
        MainActivityTest.openScreen(main, R.id.nav_commodity);
        // Switching screens adds no child to the decor view, so the finished tutorial is not shown
        // again.
        assertEquals(shown, screen.getChildCount());
    }

    @Test
    public void unlockingALiveSignalDeductsItsCoinsAndShowsTheCall() {
        signedInWithProfile(12);
        serverSignal(1000, 0);
        MainActivity main = openForex();
        View card = card(main, 1000);
        assertEquals(View.VISIBLE, card.findViewById(R.id.call_lock_container).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.targets_container).getVisibility());

        card.findViewById(R.id.call_lock_container).performClick();
        idle();
        // With no device-side forex price set, the dialog asks for 5 coins; 12 minus 5 leaves the
        // 7 checked below.
        assertTrue(latestDialogText().contains("5 coins will be deducted"));
        clickInLatestDialog("Yes");
        assertEquals(7L, read(PROFILE + "/coins").getValue());
        assertEquals("7", ((TextView) main.findViewById(R.id.coin_display)).getText().toString());
        card = card(main, 1000);
        assertEquals(View.GONE, card.findViewById(R.id.call_lock_container).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.targets_container).getVisibility());
        // The daily counter is keyed by today's MyDates timestamp, and one unlock gives a count of
        // 1.
        assertEquals(1L, read("big-data/daily-unlock-calls/" + new MyDates().getTimestamp() + "/count").getValue());
    }

    @Test
    public void tooFewCoinsKeepTheCallLockedAndOnlyPendingOrLiveCallsLock() {
        signedInWithProfile(3);
        // A price of 4 against 3 coins fails the check. The first dialog shown in this test warns
        // of fewer than 5 coins.
        MyStorage.setIntData(context, "coins", "forex", 4);
        serverSignal(1000, 0);
        serverSignal(2000, 1);
        serverSignal(3000, -1);
        // Marks the pending call 3000 as already watched, so it shows unlocked. Call 2000 has
        // status 1, which does not lock.
        MyStorage.setBooleanData(context, "watched-calls", "3000", true);
        MainActivity main = openForex();
        card(main, 1000).findViewById(R.id.call_lock_container).performClick();
        idle();
        assertTrue(latestDialogText().contains("You should have minimum 4 coins"));
        assertTrue(texts(ShadowDialog.getShownDialogs().get(0).getWindow().getDecorView()).contains("You have less than 5 coins"));
        assertEquals(3L, read(PROFILE + "/coins").getValue());
        assertEquals(View.VISIBLE, card(main, 1000).findViewById(R.id.call_lock_container).getVisibility());
        assertEquals(View.GONE, card(main, 2000).findViewById(R.id.call_lock_container).getVisibility());
        assertEquals(View.GONE, card(main, 3000).findViewById(R.id.call_lock_container).getVisibility());
    }

    @Test
    public void watchedVideoAdRaisesTheCoinsShownByOne() {
        signedInWithProfile(10);
        MainActivity main = openForex();
        TextView coins = main.findViewById(R.id.coin_display);
        assertEquals("10", coins.getText().toString());
        main.findViewById(R.id.reward_video_btn).performClick();
        idle();
        // Dismissing the shown ad is enough to credit the reward here: 10 becomes 11 both on the
        // server and on the coin display.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(11L, read(PROFILE + "/coins").getValue());
        assertEquals("11", coins.getText().toString());
        assertEquals(1L, read("big-data/daily-ads/" + new MyDates().getTimestamp() + "/count").getValue());
    }

    @Test
    public void theTenthClickOnAnAdHidesTheVideoButton() {
        signedInWithProfile(10);
        String invalidClicks = "invalid-clicks/" + ANDROID_ID + "/dates/" + new MyDates().getTimestamp();
        // Nine clicks already counted today, so the click below is the tenth.
        put(invalidClicks, 9);
        MainActivity main = openForex();
        assertEquals(View.VISIBLE, main.findViewById(R.id.reward_video_btn).getVisibility());
        main.findViewById(R.id.reward_video_btn).performClick();
        idle();
        // Tapping the ad reports a click, which raises today's count from 9 to 10.
        clickInLatestDialog("Ad");
        assertEquals(10L, read(invalidClicks).getValue());

        MainActivityTest.openScreen(main, R.id.nav_forex);
        idleFor(1000);
        // INVISIBLE rather than GONE, so the button and the note keep their space in the layout.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.reward_video_btn).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.Ad_note).getVisibility());
    }
}
