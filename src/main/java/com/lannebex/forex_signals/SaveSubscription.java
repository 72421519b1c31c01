/*
 * Caches whether the signed-in user's phone number has a node under a given subscription
 * reference. The result is stored as a boolean in the "subscription" preferences file under the
 * dashboard name.
 */
package com.lannebex.forex_signals;

import static com.lannebex.forex_signals.MyStaticInfo.WITH_MOBILE_DB;
import static com.lannebex.forex_signals.MyStorage.setBooleanData;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class SaveSubscription {

    final Context context;

    public SaveSubscription(Context context) {
        this.context = context;
    }

    /**
     * Asynchronous: the flag is written when the single read completes, and a cancelled read
     * leaves any earlier flag as it was.
     */
    public void save(DatabaseReference reference, String dashboard) {
        WITH_MOBILE_DB(reference).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                boolean exists = snapshot.exists();
                setBooleanData(context, "subscription", dashboard, exists);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

}
