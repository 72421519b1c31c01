/*
 * Binds live database records of trading signals to cards in a RecyclerView, using FirebaseUI's
 * FirebaseRecyclerAdapter to keep the list in step with the query in the options. Each bind passes
 * the holder and its CallModel to CallSwitch, which fills in text, colors and status. For users
 * without a subscription it also passes them to CoinsSystem, which decides whether the card is
 * locked and wires the coin unlock tap. The unlock cost and the subscription flag are fixed when
 * the adapter is built.
 */
package com.lannebex.forex_signals.ui.dashboards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.lannebex.forex_signals.R;

public class CallAdapter extends FirebaseRecyclerAdapter<CallModel, CallAdapter.Calls_ViewHolder> {

    /**
     * Holds the last card view inflated by onCreateViewHolder. onBindViewHolder uses it only for
     * its Context, so it relies on a holder having been created before any bind.
     */
    View view;
    /**
     * When true, cards are never locked and CoinsSystem is skipped for every bind.
     */
    final boolean isSubscribed;
    /**
     * Coins charged to unlock one card.
     */
    final int coin;

    public CallAdapter(@NonNull FirebaseRecyclerOptions<CallModel> options, boolean subscribed, int coin) {
        super(options);
        isSubscribed = subscribed;
        this.coin = coin;
    }

    @Override
    protected void onBindViewHolder(@NonNull Calls_ViewHolder holder, int position, @NonNull CallModel model) {

        // The CallSwitch instance is not kept, because its constructor does all the binding work.
        new CallSwitch(holder, model);

        // CallSwitch fills the card first. refreshCallLock then sets the visibility of the lock
        // cover and of price, signal and targets, so a recycled card is re-evaluated on every
        // bind.
        if (!isSubscribed) {
            CoinsSystem coinsSystem = new CoinsSystem(view.getContext(), holder, model);
            coinsSystem.initializeOnClick(coin);
            coinsSystem.refreshCallLock();
        }
    }

    @NonNull
    @Override
    public Calls_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false so that the RecyclerView adds the view itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_card_layout, parent, false);
        return new Calls_ViewHolder(view);
    }


    /**
     * Looks up the card's child views once per holder, so binds do not repeat the findViewById
     * calls.
     */
    public static class Calls_ViewHolder extends RecyclerView.ViewHolder {

        final TextView script, t1, t2, sl, signal, time, status, price, open_signal_indicator, early_call_indicator, stopLossTitle;
        final RelativeLayout call_lock_container;
        final LinearLayout targets_container;

        public Calls_ViewHolder(@NonNull View itemView) {
            super(itemView);

            script = itemView.findViewById(R.id.script);
            t1 = itemView.findViewById(R.id.target1);
            t2 = itemView.findViewById(R.id.target2);
            signal = itemView.findViewById(R.id.signal);
            time = itemView.findViewById(R.id.time);
            status = itemView.findViewById(R.id.target_achieved);
            price = itemView.findViewById(R.id.script_price);
            sl = itemView.findViewById(R.id.call_sl);
            open_signal_indicator = itemView.findViewById(R.id.open_signal_indicator);
            early_call_indicator = itemView.findViewById(R.id.early_call_indicator);
            stopLossTitle = itemView.findViewById(R.id.stopLossTitle);
            targets_container = itemView.findViewById(R.id.targets_container);
            call_lock_container = itemView.findViewById(R.id.call_lock_container);
        }

    }

}
