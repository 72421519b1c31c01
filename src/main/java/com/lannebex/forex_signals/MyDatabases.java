/*
 * Holds the database layout as static references built from FirebaseDatabase.getInstance() when
 * the class is first loaded, so every caller shares the same path objects. The paths cover
 * small-data, subscribed-users by market plus pending and records, free-trial devices, signals by
 * market, big-data counters, user-profiles, chat, invalid-clicks and topics. The string constants
 * repeat some of these paths and key names for code that needs plain text rather than a reference.
 * getInvalidClickDb builds a per-device, per-day path at call time.
 */
package com.lannebex.forex_signals;

import android.app.Activity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public final class MyDatabases {


    //small data
    public static final String SUBSCRIPTION = "subscription";
    public static final String VERSION = "version";
    public static final String INSTRUCTIONS = "instructions";
    public static final String VISITORS = "visitors";
    public static final String PERMISSION = "permission";



    /**
     * Every reference below descends from this root, so renaming a parent's child key moves all of
     * its descendants.
     */
    public static final DatabaseReference ROOT_DB = FirebaseDatabase.getInstance().getReference();
    public static final DatabaseReference SMALL_DATA = ROOT_DB.child("small-data");
    public static final DatabaseReference SMALL_DATA_INSTRUCTIONS = SMALL_DATA.child(INSTRUCTIONS);


    public final static DatabaseReference SUBSCRIBED_USERS = ROOT_DB.child("subscribed-users");
    public final static DatabaseReference SUBSCRIBED_USERS_FOREX = SUBSCRIBED_USERS.child("forex");
    public final static DatabaseReference SUBSCRIBED_USERS_COMMODITY = SUBSCRIBED_USERS.child("commodity");
    public final static DatabaseReference SUBSCRIBED_USERS_CRYPTO = SUBSCRIBED_USERS.child("crypto");
    public final static DatabaseReference SUBSCRIBED_USERS_INDEX = SUBSCRIBED_USERS.child("index");
    public static final DatabaseReference SUBSCRIBED_USERS_PENDING = SUBSCRIBED_USERS.child("pending");
    public static final DatabaseReference SUBSCRIBED_USERS_RECORDS = SUBSCRIBED_USERS.child("records");


    /**
     * These strings must stay equal to the paths of the matching references above; for example,
     * FOREX_STRING_DB and SUBSCRIBED_USERS_FOREX both name subscribed-users/forex.
     */
    public static final String FOREX_STRING_DB = "subscribed-users/forex";
    public static final String COMMODITY_STRING_DB = "subscribed-users/commodity";
    public static final String CRYPTO_STRING_DB = "subscribed-users/crypto";
    public static final String INDEX_STRING_DB = "subscribed-users/index";


    public final static DatabaseReference FREE_TRIAL_DEVICES = ROOT_DB.child("free-trial").child("devices");

    public final static DatabaseReference SIGNALS = ROOT_DB.child("signals");
    public final static DatabaseReference SIGNALS_FOREX = SIGNALS.child("forex");
    public final static DatabaseReference SIGNALS_COMMODITY = SIGNALS.child("commodity");
    public final static DatabaseReference SIGNALS_CRYPTO = SIGNALS.child("crypto");
    public final static DatabaseReference SIGNALS_INDEX = SIGNALS.child("index");



    public static final DatabaseReference BIG_DATA = ROOT_DB.child("big-data");
    public static final DatabaseReference BIG_DATA_VISITORS = BIG_DATA.child("visitors");
    public static final DatabaseReference BIG_DATA_SLIDER_1 = BIG_DATA.child("slider-1");
    public static final DatabaseReference BIG_DATA_SUGGESTIONS = BIG_DATA.child("suggestions");
    public static final DatabaseReference BIG_DATA_DAILY_SUBSCRIPTION_DATA = BIG_DATA.child("daily-subscription");

    public static final DatabaseReference BIG_DATA_BLOCKED_USERS = BIG_DATA.child("blocked-users");

    public static final DatabaseReference BIG_DATA_DAILY_UNLOCK_CALLS = BIG_DATA.child("daily-unlock-calls");

    public static final DatabaseReference BIG_DATA_DAILY_COINS_COUNT = BIG_DATA.child("daily-coins");
    public static final DatabaseReference BIG_DATA_DAILY_ADS_COUNT = BIG_DATA.child("daily-ads");
    public static final DatabaseReference BIG_DATA_DAILY_NEW_USERS = BIG_DATA.child("daily-new-users");
    public static final DatabaseReference BIG_DATA_DAILY_ADS_CLICKS = BIG_DATA.child("daily-ads-clicks");
    public static final DatabaseReference BIG_DATA_INMOBI_DATA = BIG_DATA.child("inmobi");

    public static final DatabaseReference USER_PROFILES = ROOT_DB.child("user-profiles");

    public static final DatabaseReference CHAT = ROOT_DB.child("chat");

    public final static String TIMESTAMP="timestamp";
    public static final String MESSAGE = "message";

    public static final DatabaseReference INVALID_CLICKS = ROOT_DB.child("invalid-clicks");

    /**
     * Built from the same "timestamp" key string as TIMESTAMP.
     */
    public static final DatabaseReference SMALL_DATA_ADMIN_TIME = SMALL_DATA.child(TIMESTAMP);

    public static final DatabaseReference TOPIC= ROOT_DB.child("topics");
    public static final String forex = "forex";
    public static final String commodity = "commodity";
    public static final String crypto = "crypto";
    public static final String index = "index";
    public static final String subscribed_users = "subscribed-users";

    /**
     * Builds invalid-clicks/<android id>/dates/<start of today in ms>, so all calls from one
     * device on one day point at the same node and a new day gives a new child. A fresh MyDates is
     * made on each call, so the day is read at call time.
     */
    public static DatabaseReference getInvalidClickDb(Activity activity) {
        MyDates dates = new MyDates();
        String android_id = MyStaticInfo.getAndroidId(activity);
        return INVALID_CLICKS.child(android_id).child("dates").child(dates.getTimestamp()+"");
    }
}
