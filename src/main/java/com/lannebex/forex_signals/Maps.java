/*
 * Builds one key-value map per instance and writes it to the realtime database for profiles,
 * subscriptions, renewals, pending payments, trial devices and purchase records. Each instance
 * captures time once in its constructor: timestamp is the start of today and milliseconds the
 * current second, both from MyDates. All methods of an instance share the same map, so keys put by
 * one call stay and are written again by a later call on the same object. Profile and pending
 * writes pass their task to MyOnSuccessListener, which toasts a fixed message only for codes 1 to
 * 3.
 */
package com.lannebex.forex_signals;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Map;

public class Maps {
    Context context;
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String MOBILE = "mobile";
    public static final String TIME = "time";
    public static final String UID = "uid";
    public static final String AID="aid";
    public static final String COUNTRY = "country";
    public static final String CITY = "city";
    public static final String START = "start";
    public static final String VALIDITY = "validity";
    public static final String PRICE = "price";
    public static final String S_E = "s_e";
    public static final String ERROR = "error";
    public static final String COINS = "coins";
    public static final int COINS_EXISTING_USER=50;
    public static final int COINS_FREE_TRIAL=100;
    /**
     * Milliseconds in 24 hours, multiplied by a day count to move expiry times.
     */
    final long one_day = 86400000L;
    final Map<String, Object> map = new HashMap<>();

    public static final String END = "end";
    final long milliseconds;
    final long timestamp;
    public static final String TITLE = "title";
    public static final String PLAN = "plan";
    public static final String DETAIL = "details";

    //============================Constructor==========================
    public Maps() {
        milliseconds = new MyDates().getMilliseconds();
        timestamp = new MyDates().getTimestamp();
    }

    /**
     * context is set only here, and showToast passes it to Toast.makeText. With is_profile true,
     * the map already holds name, email and mobile, so a later update also writes them.
     */
    public Maps(Context cxt, boolean is_profile) {
        milliseconds = new MyDates().getMilliseconds();
        timestamp = new MyDates().getTimestamp();
        context = cxt;
        if (is_profile) {
            //-----------------------if profile maps------------------
            map.put(NAME, MyStaticInfo.getUserName(cxt));
            map.put(EMAIL, MyStaticInfo.getUserEmail(cxt));
            map.put(MOBILE, MyStaticInfo.getMobile());
        }
    }


    //=====================profile information map====================================
    public void createNewProfile(String name, String email, String mobile, String uid, String aid,String country, String city, long time) {
        map.put(NAME, name);
        map.put(EMAIL, email);
        map.put(MOBILE, mobile);
        map.put(COUNTRY, country);
        map.put(CITY, city);
        map.put(UID, uid);
        map.put(TIME, time);
        map.put(AID,aid);
        // setValue replaces the whole profile node with this map, while updateUserProfile merges
        // only its keys through updateChildren. The daily counter runs without waiting for the
        // write.
        MyOnSuccessListener(MyStaticInfo.WITH_MOBILE_DB(MyDatabases.USER_PROFILES).setValue(map), 1);
        MyFunctions.DAILY_COUNTER(MyDatabases.BIG_DATA_DAILY_NEW_USERS);
    }

    public void updateUserProfile(String name, String email, String city,int earn_coins) {
        map.put(COINS, earn_coins);
        map.put(NAME, name);
        map.put(EMAIL, email);
        map.put(CITY, city);
        MyOnSuccessListener(MyStaticInfo.WITH_MOBILE_DB(MyDatabases.USER_PROFILES).updateChildren(map), 2);
    }



    //========================subscribe===============================
    public void subscribe(String plan, int validity, int price, DatabaseReference reference) {
        map.put(START, timestamp);
        // The end is counted from the start of today: validity 30 gives start + 30 × 86,400,000 =
        // start + 2,592,000,000 ms. The long day length keeps the product in long range.
        map.put(END, timestamp + (one_day * (validity)));
        map.put(PLAN, plan);
        map.put(VALIDITY, validity);
        map.put(PRICE, price);
        reference.setValue(map);
    }

    // added_days and added_amount extend the previous expiry time, validity and price
    public void renew_subscription(long previous_expiry_time, int previous_validity, int previous_amount, DatabaseReference reference, int added_days, int added_amount) {
        // Extends from the old expiry, not from today: 7 added days add 604,800,000 ms. Validity
        // and price are summed, and updateChildren leaves START as stored.
        map.put(END, previous_expiry_time + (one_day * (added_days)));
        map.put(VALIDITY, previous_validity + added_days);
        map.put(PRICE, previous_amount + added_amount);
        reference.updateChildren(map);
    }


    public void pending(String plan, int price, int validity, String error_message) {
        map.put(PLAN, plan);
        map.put(PRICE, price);
        map.put(VALIDITY, validity);
        map.put(ERROR, error_message);
        map.put(TIME, milliseconds);
        map.put("seen", false);
        // Keyed by the current second in ms, so two pending entries in the same second land on one
        // node. Code 6 matches no case below, so no toast appears.
        MyOnSuccessListener(MyDatabases.SUBSCRIBED_USERS_PENDING.child("" + milliseconds).setValue(map), 6);
    }

    public void freeTrialDevices(String android_id) {
        // The device id and the mobile number both become keys holding today's start;
        // updateChildren merges them without removing other entries.
        map.put(android_id, timestamp);
        map.put(MyStaticInfo.getMobile(), timestamp);
        MyDatabases.FREE_TRIAL_DEVICES.updateChildren(map);
    }


    public void records(String plan, long validity, int amount, DatabaseReference database_ref, String s_e) {
        map.put(START, milliseconds);
        map.put(PLAN, plan);
        map.put(VALIDITY, validity);
        map.put(PRICE, amount);
        map.put("type", s_e);
        // Each record sits under its own millisecond key inside the given reference, so earlier
        // records are kept.
        database_ref.child("" + milliseconds).setValue(map);
    }

    public void MyOnSuccessListener(Task<? extends Void> task, int n) {
        task.addOnSuccessListener(o -> {
            // Codes 1 to 3 map to messages, and any other code shows nothing. The toast fires only
            // on success.
            switch (n) {
                case 1:
                    showToast("Profile create successfully");
                    break;
                case 2:
                    showToast("Profile update successfully");
                    break;
                case 3:
                    showToast("Submitted successfully");
                    break;
            }
        });

    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
