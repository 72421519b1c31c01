/*
 * Exercises the chat screen through MainActivity. Sending a message must write it under
 * chat/<phone>/messages along with last_message and the info node, and the list must show it.
 * lastSeen must switch between "online" and a millisecond string as the chat screen opens and
 * closes. It also checks a blank send, a stop and restart on a phone-sized screen, and the wording
 * ChatAdapter.getLastSeen picks for ages.
 */
package com.lannebex.forex_signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DataSnapshot;
import com.lannebex.forex_signals.ui.chatBox.ChatAdapter;
import com.lannebex.forex_signals.ui.chatBox.Message;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class ChatTest extends AppTestSupport {

    private static final String CHAT = "chat/" + PHONE;

    @Test
    public void sentMessageIsStoredAndListedAndLastSeenFollowsTheScreen() {
        signedInWithProfile(10);
        MainActivity main = MainActivityTest.openMain();
        MainActivityTest.openScreen(main, R.id.nav_chat);
        ((EditText) main.findViewById(R.id.newMessageInput)).setText("When is the next gold signal?");
        main.findViewById(R.id.sendMessageBtn).performClick();
        idle();

        // Only the first child is read, since exactly one message has been sent at this point.
        DataSnapshot message = read(CHAT + "/messages").getChildren().iterator().next();
        assertEquals("When is the next gold signal?", message.child("text").getValue());
        assertEquals("user", message.child("from").getValue());
        assertEquals("When is the next gold signal?", read(CHAT + "/last_message").getValue());
        assertEquals("Asha", read(CHAT + "/info/name").getValue());
        assertEquals(PHONE, read(CHAT + "/info/mobile").getValue());
        assertEquals(false, read(CHAT + "/info/aseen").getValue());
        RecyclerView list = main.findViewById(R.id.chatRecView);
        assertEquals(1, list.getAdapter().getItemCount());
        // Laying the list out makes it create its item views, so getChildAt(0) exists.
        list.layout(0, 0, 1080, 1920);
        assertEquals("When is the next gold signal?", ((TextView) list.getChildAt(0).findViewById(R.id.message)).getText().toString());

        // The first open came before send created the info node, so lastSeen can only be written
        // on this second open.
        MainActivityTest.openScreen(main, R.id.nav_chat);
        assertEquals("online", read(CHAT + "/info/lastSeen").getValue());
        MainActivityTest.openScreen(main, R.id.nav_forex);
        // parseLong throws, failing the test, unless leaving the chat stored lastSeen as a number
        // of milliseconds.
        Long.parseLong((String) read(CHAT + "/info/lastSeen").getValue());
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void onAPhoneTheChatListsMessagesAboveTheInputAndAgainAfterStopAndStart() {
        signedInWithProfile(10);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.openScreen(app.get(), R.id.nav_chat);
        ((EditText) app.get().findViewById(R.id.newMessageInput)).setText("Hello");
        app.get().findViewById(R.id.sendMessageBtn).performClick();
        idle();
        app.pause().stop();
        idle();
        app.restart().start().resume();
        Message reply = new Message();
        // One second past the current time, so the reply is also the later message; the value
        // serves both as the node's key and as its time field.
        long time = new MyDates().getMilliseconds() + 1000;
        reply.messages("Hi Asha", "admin", time + "");
        put(CHAT + "/messages/" + time, reply);
        RecyclerView list = app.get().findViewById(R.id.chatRecView);
        // Two items after the restart show that the list is still listening, because the reply
        // arrived after stop and start.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, list.getChildCount());
        assertTrue(list.getHeight() > app.get().findViewById(R.id.message_input_container).getHeight());
        assertEquals("online", read(CHAT + "/info/lastSeen").getValue());
    }

    @Test
    public void blankMessageIsNotSentAndOpeningTheChatCreatesNoNode() {
        signedInWithProfile(10);
        MainActivity main = MainActivityTest.openMain();
        MainActivityTest.openScreen(main, R.id.nav_chat);
        main.findViewById(R.id.sendMessageBtn).performClick();
        MainActivityTest.openScreen(main, R.id.nav_forex);
        assertEquals("Blank message can not be sent", ShadowToast.getTextOfLatestToast());
        // Leaving the chat writes no lastSeen because no info node exists, so the whole chat node
        // stays absent.
        assertFalse(read(CHAT).exists());
    }

    @Test
    public void lastSeenNamesTheLargestWholeUnitUnderAYear() {
        ChatAdapter adapter = new ChatAdapter(new FirebaseRecyclerOptions.Builder<Message>()
                .setQuery(ROOT.child("chat"), Message.class).build());
        long now = new MyDates().getMilliseconds();
        long minute = 60000, hour = 60 * minute, day = 24 * hour;
        // The cases show whole units rounded down. 59.5 minutes gives 59 minutes and 90 minutes
        // gives 1 hours. 364 days still gives months, while 365 days gives an empty string.
        assertEquals("just now", adapter.getLastSeen(now - 30000 + ""));
        assertEquals("59 minutes ago", adapter.getLastSeen(now - hour + 30000 + ""));
        assertEquals("1 hours ago", adapter.getLastSeen(now - 90 * minute + ""));
        assertEquals("29 days ago", adapter.getLastSeen(now - 29 * day + ""));
        assertEquals("12 months ago", adapter.getLastSeen(now - 364 * day + ""));
        assertEquals("", adapter.getLastSeen(now - 365 * day + ""));
    }
}
