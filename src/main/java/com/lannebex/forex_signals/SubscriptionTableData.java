/*
 * Fills three text views with a subscription's start date, end date and days left, read from the
 * user's phone-number node under the given reference. The current time comes from the
 * database-held value fetched by Time rather than the device clock. Two reads therefore happen in
 * sequence before the views change.
 */
package com.lannebex.forex_signals;

import static com.lannebex.forex_signals.MyStaticInfo.WITH_MOBILE_DB;
import static com.lannebex.forex_signals.MyStorage.checkSnap;
import static com.lannebex.forex_signals.MyStorage.getLongSnap;

import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class SubscriptionTableData {

    /**
     * The constructor starts the work and returns at once; the views update later, and nothing
     * changes if the node or its start/end fields are missing.
     */
    public SubscriptionTableData(DatabaseReference reference, TextView start_tv, TextView end_tv, TextView remain_tv) {

        WITH_MOBILE_DB(reference).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                Log.d("ReadSubscriptionDetails", "onDataChange: data exist " + snapshot.exists());

                if (snapshot.exists()) {
                    new Time(now -> {
                        if (checkSnap(snapshot, "start", "end")) {
                            long s_date = getLongSnap(snapshot, "start");
                            long e_date = getLongSnap(snapshot, "end");
                            // Whole days, truncated toward zero: an end 2.5 days ahead gives 2. An
                            // end up to a day in the past also gives 0 and shows "0 Days", while
                            // only a full day or more past gives dashes.
                            long remains = (e_date - now)/86400000L;
                            Log.d("ReadSubscriptionDetails", "onDataChange: " + remains);
                            if (remains >= 0) {
                                start_tv.setText(MyDates.convertTime(s_date));
                                end_tv.setText(MyDates.convertTime(e_date));
                                remain_tv.setText(remains + " Days");
                            } else {
                                start_tv.setText("-");
                                end_tv.setText("-");
                                remain_tv.setText("-");
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }


}
