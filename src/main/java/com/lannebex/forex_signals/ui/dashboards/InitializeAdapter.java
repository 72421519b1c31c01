/*
 * Binds the RecyclerView in the given view to a FirebaseUI adapter over the last 200 children of a
 * database reference; the owner must call startAdapter and stopListening to start and stop data
 * delivery.
 */
package com.lannebex.forex_signals.ui.dashboards;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.lannebex.forex_signals.R;

public class InitializeAdapter {

    final CallAdapter callAdapter;

    public InitializeAdapter(View view, DatabaseReference reference, boolean isSubscribed, int limit) {

        RecyclerView recView = view.findViewById(R.id.recView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        // Reverse layout with stack-from-end puts the adapter's last item, the newest child the
        // query returns, at the top.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recView.setLayoutManager(layoutManager);
        // Older children beyond the last 200 in the reference's default order are never loaded.
        Query query = reference.limitToLast(200);

        FirebaseRecyclerOptions<CallModel> options =
                new FirebaseRecyclerOptions.Builder<CallModel>()
                        .setQuery(query, CallModel.class)
                        .build();

        callAdapter = new CallAdapter(options, isSubscribed,limit);
        recView.setAdapter(callAdapter);
    }


    public void startAdapter() {
        callAdapter.startListening();
    }

    public void stopListening() {
        callAdapter.stopListening();
    }
}
