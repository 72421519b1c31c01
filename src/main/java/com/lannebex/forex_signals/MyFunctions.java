/*
 * Static helpers shared by the activities: they bump counters in the Firebase Realtime Database,
 * allow a named task once a day using a timestamp in SharedPreferences, refresh cached
 * subscription flags, vibrate the device, and spread topic subscriptions across numbered branches.
 * Each database helper reads a node once and writes the new value from the callback, so the write
 * happens asynchronously after the call returns. Topic subscription records its chosen branch in
 * the "topic_branch" preferences file, which also stops a second subscription to the same topic.
 */
package com.lannebex.forex_signals;

import static com.lannebex.forex_signals.MyDatabases.SUBSCRIBED_USERS_COMMODITY;
import static com.lannebex.forex_signals.MyDatabases.SUBSCRIBED_USERS_CRYPTO;
import static com.lannebex.forex_signals.MyDatabases.SUBSCRIBED_USERS_FOREX;
import static com.lannebex.forex_signals.MyDatabases.SUBSCRIBED_USERS_INDEX;
import static com.lannebex.forex_signals.MyDatabases.TOPIC;
import static com.lannebex.forex_signals.MyStorage.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;

public class MyFunctions {

    /**
     * Topic names that setTopics hands to SUBSCRIBE_TO_TOPIC; each one is the prefix of its
     * numbered branch names, such as "forex1".
     */
    public static final String[] TOPICS = new String[]{"forex", "commodity", "index", "crypto", "other", "updates", "all"};

    /**
     * Adds one to the "count" child under the node named by the current MyDates timestamp, or
     * starts it at 1 when absent; e.g. a stored 4 becomes 5.
     */
    public static void DAILY_COUNTER(DatabaseReference databaseReference) {
        String timestamp = new MyDates().getTimestamp() + "";
        databaseReference.child(timestamp).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                int count;
                if (snapshot.child("count").exists()) {
                    int countData = MyStorage.getIntSnap(snapshot, "count");
                    count = countData + 1;
                } else {
                    count = 1;
                }
                databaseReference.child(timestamp).child("count").setValue(count);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * True only when all three keys name, email and city exist in "user-profile-data", whatever
     * their values; a stored empty string still counts as present.
     */
    public static boolean isProfileFilled(Context context) {
        boolean profileFilled = false;
        SharedPreferences preferences = context.getSharedPreferences("user-profile-data", Context.MODE_PRIVATE);
        boolean name = preferences.contains("name");
        boolean email = preferences.contains("email");
        boolean city = preferences.contains("city");
        if (name && email && city) {
            profileFilled = true;
        }
        return profileFilled;
    }


    /**
     * Allows a named task at most once per 24 hours by returning true and stamping the current
     * time when the stored stamp is older than now minus one day. A name never stored reads as 0,
     * so the first call passes. Example: with a stored stamp of 1,000 and now at 86,402,000,
     * lastTime is 2,000, which is greater than 1,000, so the task runs.
     */
    public static boolean checkValidity(Context context, String name) {
        boolean canDoTask = false;
        long time = getLongData(context, "checkValidityTimer", name);
        long dayInMill = 86400000;
        long lastTime = System.currentTimeMillis() - dayInMill;
        if (time < lastTime) {
            setLongData(context, "checkValidityTimer", name, System.currentTimeMillis());
            canDoTask = true;
        }
        return canDoTask;
    }


    public static void sendNotification(Context context, String title, String msg) {
        FcmNotificationsSender notificationsSender = new FcmNotificationsSender(title, msg, context);
        notificationsSender.SendNotifications();
    }


    /**
     * Runs only with a signed-in user, because SaveSubscription keys each lookup by the user's
     * phone number. It queues four reads whose booleans land later in the "subscription" file.
     */
    public static void saveSubscription(Context context) {
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            SaveSubscription subscription = new SaveSubscription(context);
            subscription.save(SUBSCRIBED_USERS_FOREX, "forex");
            subscription.save(SUBSCRIBED_USERS_COMMODITY, "commodity");
            subscription.save(SUBSCRIBED_USERS_CRYPTO, "crypto");
            subscription.save(SUBSCRIBED_USERS_INDEX, "index");
            Log.d("isNotSubscriber", "saveSubscription: need first " + System.currentTimeMillis());
        }
    }


    /**
     * Vibrates for 100 ms, using VibrationEffect on API 26 and later and the older duration-only
     * call below that.
     */
    public static void MY_VIBRATE(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }


    /**
     * Reads db once and writes coins + 1 to its "coins" child, or 1 when that child is missing;
     * e.g. 9 becomes 10.
     */
    public static void INCREASE_COIN(DatabaseReference db) {
        db.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                int coins;
                if (checkSnap(snapshot, "coins")) {
                    coins = getIntSnap(snapshot, "coins");
                    coins++;
                } else {
                    coins = 1;
                }
                db.child("coins").setValue(coins);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }


    /**
     * Joins one numbered branch of the topic, once per device: a stored branch other than "NA" or
     * "" means the device already joined, so nothing happens. A missing key reads as "", which is
     * why both values are tested.
     */
    public static void SUBSCRIBE_TO_TOPIC(Context context, final String topic) {
        String branch = getStringData(context, "topic_branch", topic);
        Log.d("topic_operation", "SUBSCRIBE_TO_TOPIC: " + branch);
        if (branch.equals("NA") || branch.equals("")) {
            TOPIC.child(topic).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Branch children are expected to be named topic1..topicN, so the child count
                    // gives the name of the latest branch.
                    long dataCount = snapshot.getChildrenCount();
                    String newBranch;
                    int userCount;
                    // Example: with children forex1 and forex2, dataCount is 2; forex2 at 999
                    // keeps forex2 and writes 1000, while forex2 at 1000 starts forex3 with 1.
                    if (snapshot.child(topic + dataCount).exists()) {
                        long data_count = getIntSnap(snapshot, topic + dataCount);
                        // a branch holds at most 1000 users, then the next branch is started
                        boolean is_count_increase = data_count >= 1000;
                        userCount = (int) (is_count_increase ? 1 : data_count + 1);
                        newBranch = topic + (dataCount + (is_count_increase ? 1 : 0));
                    } else {
                        // No node under the latest name, including an empty topic where topic0 is
                        // looked up, starts at branch 1 with one user.
                        newBranch = topic + "1";
                        userCount = 1;
                    }
                    topic_subscribe_operation(topic, newBranch, userCount);
                }

                // The branch is saved locally and its count written only after FCM confirms the
                // subscription, so a failed subscribe leaves the stored branch empty and a later
                // call tries again.
                private void topic_subscribe_operation(String topic, String newBranch, int userCount) {
                    FirebaseMessaging.getInstance().subscribeToTopic(newBranch).addOnSuccessListener(aVoid -> {
                        setStringData(context, "topic_branch", topic, newBranch);
                        TOPIC.child(topic).child(newBranch).setValue(userCount);
                    });
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }
    }

    /**
     * Runs only while the "first_time" flag is unset. The flag is written inside the loop, so
     * after the first call this method does not retry a topic whose asynchronous subscription
     * failed.
     */
    public static void setTopics(Context context) {
        boolean allTopicFound = getBooleanData(context, "topic_branch", "first_time");
        if (!allTopicFound) {
            for (String topic : TOPICS) {
                SUBSCRIBE_TO_TOPIC(context, topic);
                setBooleanData(context, "topic_branch", "first_time", true);
            }
        }
    }

}
