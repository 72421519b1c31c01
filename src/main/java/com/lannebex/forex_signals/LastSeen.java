package com.lannebex.forex_signals;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

/**
 * Marks the user's chat info as "online" while the chat is open and with the time it was left
 * after. Only an existing info node is touched: ChatFragment.send creates it with the first message.
 */
public class LastSeen {

    public void start(DatabaseReference info) {
        setLastSeen(info, "online");
    }

    public void end(DatabaseReference info) {
        setLastSeen(info, new MyDates().getMilliseconds() + "");
    }

    private void setLastSeen(DatabaseReference info, String lastSeen) {
        info.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    info.child("lastSeen").setValue(lastSeen);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
}
