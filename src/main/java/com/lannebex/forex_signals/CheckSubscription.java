/*
 * Warns a user when a subscription record is close to its end, and deletes the record once it has
 * passed. The constructor does all the work. After a five-second delay it loads the stored
 * last-alert time for the plan key, reads the plan node once, and compares its end field with the
 * time that Time passes to its callback. A reminder is shown at most once per 24 hours per plan
 * key, tracked in the Alert_time_saver preferences. Expiry removes the node before telling the
 * user.
 */
package com.lannebex.forex_signals;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class CheckSubscription {
    /**
     * Millis of the last reminder shown for this plan, loaded from preferences; 0 when none has
     * been stored.
     */
    long sub_remain_alert_time;
    SharedPreferences.Editor prefsEditor;

    public CheckSubscription(DatabaseReference ref, String dashboard, Context context, boolean needCheckValidity) {

        // Nothing is scheduled unless the caller asks for the check and MyFunctions.checkValidity
        // also returns true for this plan.
        if (needCheckValidity && MyFunctions.checkValidity(context, dashboard)) {

            // The no-argument Handler binds to the calling thread's Looper, so the constructor
            // must run on a thread that has one.
            new Handler().postDelayed(() -> {
                SharedPreferences sharePref = context.getSharedPreferences("Alert_time_saver", Context.MODE_PRIVATE);
                prefsEditor = sharePref.edit();
                sub_remain_alert_time = sharePref.getLong(dashboard, 0L);


                MyStaticInfo.WITH_MOBILE_DB(ref).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        if (MyStorage.checkSnap(snapshot, "end")) {
                            new Time(currentTime -> {
                                long end = MyStorage.getLongSnap(snapshot, "end");
                                long minusTime = end - currentTime;
                                // Integer division truncates toward zero: 2.5 days left gives 2,
                                // and 0.5 days past the end gives 0, which still falls in the
                                // reminder window rather than the expiry branch.
                                long minusDays = minusTime / 86400000L;
                                boolean timeLessThanFiveDays = minusDays <= 5L && 0 <= minusDays;

                                Log.d(TAG, "onTime: " + minusDays + " " + end + " " + currentTime);
                                if (timeLessThanFiveDays && oneDayComplete()) {
                                    showDialog(context, "Reminder", remainingDayMessage(dashboard, minusDays));
                                    prefsEditor.putLong(dashboard, System.currentTimeMillis()).apply();
                                }
                                // Only a full day or more past the end, such as -1.5 days giving
                                // -1, removes the node; the dialog waits for the delete to
                                // succeed.
                                if (minusDays < 0L) {
                                    MyStaticInfo.WITH_MOBILE_DB(ref).removeValue().addOnSuccessListener(unused -> showDialog(context, "Reminder", planExpireMessage(dashboard)));
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }, 5000L);

        }
    }

    public static void showDialog(Context context, String title, String message) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .show();
    }

    private boolean oneDayComplete() {
        // With the default of 0 this is true on the first check; it compares against the device
        // clock, the same clock used when the reminder time is saved.
        return this.sub_remain_alert_time < System.currentTimeMillis() - 86_400_000;
    }

    private String planExpireMessage(String planName) {
        return "Your " + planName + " Plan is expired. Please renew your subscription to get continue calls";
    }

    private String remainingDayMessage(String planName, long minusDays) {
        return "Your " + planName + " subscription remaining " + minusDays + " Days, Please subscribe now to extend your plan validity";
    }
}
