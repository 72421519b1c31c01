/*
 * Shows or hides a video button and its note based on one read of the invalid-click count from the
 * database. All the work happens in the constructor, which registers a single-value listener.
 */
package com.lannebex.forex_signals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

public class HideVideoButton {

    public HideVideoButton(Activity activity, ImageView button, TextView ad_note) {
        // The catch covers only registering the listener; exceptions thrown later inside
        // onDataChange fall outside it.
        try {
            MyDatabases.getInvalidClickDb(activity).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        int invalid = Objects.requireNonNull(snapshot.getValue(Integer.class));
                        // A count below 10 shows both views, and 10 or more makes them INVISIBLE,
                        // which keeps their layout space. With no node, visibility is left
                        // unchanged.
                        int visibility = invalid < 10 ? View.VISIBLE : View.INVISIBLE;
                        button.setVisibility(visibility);
                        ad_note.setVisibility(visibility);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
