/*
 * Locks a signal card for users without a subscription and lets them unlock it by spending coins
 * held in their database profile. initializeOnClick wires the lock cover to decreaseCoin, which
 * reads the coin balance once, confirms the spend and marks the call as watched in local storage.
 * refreshCallLock uses that local mark and the call status to decide whether the card's details
 * are hidden. Watched calls are keyed by the call's time value.
 */
package com.lannebex.forex_signals.ui.dashboards;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.lannebex.forex_signals.MyDatabases;
import com.lannebex.forex_signals.MyFunctions;
import com.lannebex.forex_signals.MyStaticInfo;
import com.lannebex.forex_signals.MyStorage;

public class CoinsSystem {

    final Context context;
    final CallAdapter.Calls_ViewHolder holder;
    final CallModel callModel;

    public CoinsSystem(Context context, CallAdapter.Calls_ViewHolder holder, CallModel callModel) {

        this.context = context;
        this.holder = holder;
        this.callModel = callModel;
    }

    public void initializeOnClick(int coins) {

        // The cost is captured in the click listener when the card is bound.
        holder.call_lock_container.setOnClickListener(v -> decreaseCoin(coins));
    }


    private void decreaseCoin(int coin) {

        // This is a single read, not a live listener, so the balance used below is the value at
        // tap time.
        MyStaticInfo.WITH_MOBILE_DB(MyDatabases.USER_PROFILES)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // A profile without a coins entry only gets a toast, and no dialog opens.
                        if (MyStorage.checkSnap(snapshot, "coins")) {

                            int current_coins = MyStorage.getIntSnap(snapshot, "coins");
                            if (current_coins >= coin) {

                                // Picks the plural form, e.g. a cost of 1 gives "1 coin" and 5
                                // gives "5 coins".
                                String c = coin == 1 ? "" : "s";

                                SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("Confirm")
                                        .setContentText("Do you really want to watch this signal ? " + coin + " coin" + c + " will be deducted")
                                        .setCancelButton("No", null)
                                        .setConfirmButton("Yes", sweetAlertDialog -> {
                                            sweetAlertDialog.dismiss();

                                            MyFunctions.MY_VIBRATE(context);

                                            // The watched mark must be saved before
                                            // refreshCallLock, which reads it to unlock the card
                                            // at once.
                                            saveWatchedCall(callModel.getTime());
                                            refreshCallLock();
                                            // Writes the balance read at tap time minus the cost,
                                            // e.g. 20 coins and a cost of 5 leaves 15.
                                            MyStaticInfo.WITH_MOBILE_DB(MyDatabases.USER_PROFILES).child("coins").setValue(current_coins - coin);
                                            // Counts this unlock in a daily statistic.
                                            MyFunctions.DAILY_COUNTER(MyDatabases.BIG_DATA_DAILY_UNLOCK_CALLS);
                                        });

                                alertDialog.show();
                            } else {
                                showNoCoinDialog(coin);
                            }
                        } else {
                            Toast.makeText(context, "no coins", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A failed read is ignored, so the tap has no visible effect.
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
    }

    /**
     * Shown when the balance is below the cost.
     */
    private void showNoCoinDialog(int coin) {

        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Alert")
                .setContentText("You should have minimum " + coin + " coins to watch this signal, Please Watch videos to earn more coins");

        alertDialog.show();
    }

    private void saveWatchedCall(long call_id) {
        // Stores true under the call id turned into a string in the "watched-calls" group, e.g. a
        // time of 42 becomes the key "42".
        MyStorage.setBooleanData(context, "watched-calls", call_id + "", true);
    }

    // A call stays locked until it has been unlocked once, and only while it is pending or live.
    private boolean isCallLock(String call_id, int status) {

        // The id checked here must be built the same way as the one saveWatchedCall writes, from
        // the call time.
        return !MyStorage.checkStorage(context, "watched-calls", call_id) && status <= 0;

    }

    public void refreshCallLock() {

        // A status of -1 or 0 keeps an unwatched call locked. Any other status shows the details
        // even without coins.
        if (isCallLock(callModel.getTime() + "", callModel.getStatus())) {
            // When locked, the cover is shown and price, targets and signal are hidden with GONE,
            // so they take no space.
            holder.call_lock_container.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.GONE);
            holder.targets_container.setVisibility(View.GONE);
            holder.signal.setVisibility(View.GONE);
        } else {
            holder.call_lock_container.setVisibility(View.GONE);
            holder.targets_container.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.signal.setVisibility(View.VISIBLE);
        }

    }


}
