/*
 * Runs the user's side of a support chat stored in Firebase Realtime Database. onCreateView sets
 * up a list that follows the chat's "messages" child through ChatAdapter and wires the send
 * button. It also marks the chat as seen once. onStart and onStop pair the adapter's listening
 * with last-seen tracking on the chat's "info" child. send first reads the chat node once and
 * writes the info record if the node does not exist yet. It then writes the message under its
 * timestamp key and updates the summary fields.
 */
package com.lannebex.forex_signals.ui.chatBox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.lannebex.forex_signals.LastSeen;
import com.lannebex.forex_signals.MyDatabases;
import com.lannebex.forex_signals.MyDates;
import com.lannebex.forex_signals.MyFunctions;
import com.lannebex.forex_signals.MyStaticInfo;
import com.lannebex.forex_signals.R;

public class ChatFragment extends Fragment {

    /* Variables */
    String name;
    RecyclerView chatRecView;
    ChatAdapter adapter;
    EditText newMessage_ET;
    ImageView send_btn;
    DatabaseReference user_chat_db;

    /**
     * One tracker per fragment, so the same object receives start and end on the same "info"
     * reference.
     */
    final LastSeen lastSeen = new LastSeen();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
      View root = inflater.inflate(R.layout.fragment_chat, container, false);
      // user_chat_db must be set before lastSeen.start in onStart and the query below, which both
      // build on it.
      this.user_chat_db = MyStaticInfo.WITH_MOBILE_DB(MyDatabases.CHAT);
      this.name = MyStaticInfo.getUserName(getContext());
      this.chatRecView = root.findViewById(R.id.chatRecView);
      this.chatRecView.setLayoutManager(new LinearLayoutManager(getContext()));
      // Each child under "messages" is mapped to a Message, and the adapter shows them in the
      // order the query returns them.
      FirebaseRecyclerOptions<Message> options = new FirebaseRecyclerOptions.Builder<Message>()
              .setQuery(user_chat_db.child("messages"), Message.class)
              .build();
      this.adapter = new ChatAdapter(options);
      chatRecView.setAdapter(adapter);
      this.newMessage_ET = root.findViewById(R.id.newMessageInput);
      this.send_btn = root.findViewById(R.id.sendMessageBtn);
      send_btn.setOnClickListener(v -> send());

      adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
          @Override
          public void onItemRangeInserted(int positionStart, int itemCount) {
              super.onItemRangeInserted(positionStart, itemCount);
              // Scrolls to the end whenever items are inserted, so a newly arrived or newly sent
              // message comes into view.
              chatRecView.smoothScrollToPosition(adapter.getItemCount());
          }
      });
      // Keeps the keyboard hidden when the screen opens, until the user taps the input.
      requireActivity().getWindow().setSoftInputMode(
              WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
      );

      // Runs once per view creation, not on every onStart.
      messageSeen();

      return root;
    }
    @Override
    public void onStart() {
        super.onStart();
        lastSeen.start(this.user_chat_db.child("info"));
        this.adapter.startListening();
    }
    private void messageSeen() {
        user_chat_db.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Sets seen only when the chat node already exists, so opening an empty chat
                // creates no info record. An error from setValue is printed and ignored.
                if(snapshot.exists()) {
                    try {
                        user_chat_db.child("info").child("seen").setValue(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) { }
        });
    }
    /**
     * Does nothing to the database for blank input. Any exception is printed and swallowed, so a
     * failure never reaches the caller.
     */
    public void send() {
        try {
            MyDates myDates = new MyDates();
            // This single reading of the time serves as the message key, its timestamp and the
            // "recent" value, so all three match.
            long time = myDates.getMilliseconds();
            String text = newMessage_ET.getText().toString().trim();
            if(!text.isEmpty()) {
                user_chat_db.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // On the first message of a chat, the info record is written before the
                        // message, with the status "online" and seen set to true.
                        if (!snapshot.exists()) {
                            Message message = new Message();
                            message.info(name, "online", true, MyStaticInfo.getMobile());
                            user_chat_db.child("info").setValue(message);
                        }
                        Message message = new Message();
                        message.messages(text, "user", time+"");
                        // Messages are keyed by millisecond time. Two sends in the same
                        // millisecond share a key, and the later write replaces the earlier one.
                        user_chat_db.child("messages").child(time+"").setValue(message);
                        // Clears the "aseen" flag and updates "recent" and "last_message"
                        // alongside each new message.
                        user_chat_db.child("info").child("aseen").setValue(false);
                        user_chat_db.child("recent").setValue(time);
                        user_chat_db.child("last_message").setValue(text);
                     }
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) { }
                });
                // Called right after the read is registered, so the notification goes out before
                // the database writes have run.
                MyFunctions.sendNotification(getContext(), this.name, text);
            } else {
                Toast.makeText(getContext(), "Blank message can not be sent", Toast.LENGTH_SHORT).show();
            }
            // The input is cleared after both a send and a rejected blank message.
            newMessage_ET.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Stops the adapter and ends last-seen tracking on info, pairing the start calls in
        // onStart.
        this.adapter.stopListening();
        lastSeen.end(this.user_chat_db.child("info"));
    }
}
