/*
 * Fetches one time value from SMALL_DATA_ADMIN_TIME and passes it to a TimeListener, so callers
 * such as SubscriptionTableData use a database-held clock.
 */
package com.lannebex.forex_signals;

import static com.lannebex.forex_signals.MyDatabases.SMALL_DATA_ADMIN_TIME;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

public class Time {

    public Time(TimeListener timeListener) {
        // keepSynced keeps this node cached and refreshed locally for the single read. If the node
        // is absent or the read is cancelled, the listener is never called.
        SMALL_DATA_ADMIN_TIME.keepSynced(true);
        SMALL_DATA_ADMIN_TIME.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    // The value must be a whole number, which Firebase returns as Long; any other
                    // type makes the cast fail.
                    long time = (long) Objects.requireNonNull(snapshot.getValue());
                    timeListener.onTime(time);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    public interface TimeListener {
        void onTime(long now);
    }

}
