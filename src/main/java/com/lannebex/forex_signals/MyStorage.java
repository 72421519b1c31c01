/*
 * Thin wrappers over SharedPreferences and Firebase DataSnapshot. Preference getters return a
 * fixed fallback for an absent key ("" for strings, 0 for numbers, false for booleans), and
 * setters write with apply(). Snapshot getters unwrap a child's value and throw
 * NullPointerException when that child has no value, so callers test with checkSnap first.
 */
package com.lannebex.forex_signals;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.database.DataSnapshot;

import java.util.Objects;

public class MyStorage {

    /**
     * A missing key yields "" rather than "NA", so callers such as SUBSCRIBE_TO_TOPIC and
     * accessEntry test for both.
     */
    public static String getStringData(Context context, String pref_name, String key) {
        SharedPreferences preferences = context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        String data = "";
        if (preferences.contains(key)) {
            data = preferences.getString(key, "NA");
        }
        return data;
    }

    public static long getLongData(Context context, String pref_name, String key) {
        SharedPreferences preferences = context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        long data = 0;
        if (preferences.contains(key)) {
            data = preferences.getLong(key, 0);
        }
        return data;
    }

    /**
     * apply() makes the value visible at once to later reads of the same file, and the disk write
     * finishes in the background.
     */
    public static void setStringData(Context context, String pref_name, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }


    public static void setLongData(Context context, String pref_name, String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }


    public static boolean getBooleanData(Context context, String pref_name, String key) {
        SharedPreferences preferences = context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        boolean data = false;
        if (preferences.contains(key)) {
            data = preferences.getBoolean(key, false);
        }
        return data;
    }

    public static void setBooleanData(Context context, String pref_name, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static int getIntData(Context context, String pref_name, String key) {
        SharedPreferences preferences = context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        int data = 0;
        if (preferences.contains(key)) {
            data = preferences.getInt(key, 0);
        }
        return data;
    }

    public static void setIntData(Context context, String pref_name, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Reports presence only, so it can tell a stored "" from an absent key, which getStringData
     * cannot.
     */
    public static boolean checkStorage(Context context, String pref_name, String key) {
        SharedPreferences preferences = context.getSharedPreferences(pref_name, Context.MODE_PRIVATE);
        return preferences.contains(key);
    }

    public static boolean checkSnap(DataSnapshot snapshot, String child) {
        return (snapshot.child(child).exists());
    }

    /**
     * Each overload is true only when every named child exists; SplashActivity uses them before
     * reading several values together.
     */
    public static boolean checkSnap(DataSnapshot snapshot, String child_1, String child_2) {
        return snapshot.child(child_1).exists() && snapshot.child(child_2).exists();
    }

    public static boolean checkSnap(DataSnapshot snapshot, String child_1, String child_2, String child_3) {
        return snapshot.child(child_1).exists() && snapshot.child(child_2).exists() && snapshot.child(child_3).exists();
    }

    public static boolean checkSnap(DataSnapshot snapshot, String child_1, String child_2, String child_3, String child_4) {
        return snapshot.child(child_1).exists() && snapshot.child(child_2).exists() && snapshot.child(child_3).exists() && snapshot.child(child_4).exists();
    }


    /**
     * Converts any stored type with toString(), so a number comes back as its decimal text.
     */
    public static String getStringSnap(DataSnapshot snapshot, String child) {
        return Objects.requireNonNull(snapshot.child(child).getValue()).toString();
    }

    /**
     * Maps the value to Integer; requireNonNull turns a missing child into a NullPointerException.
     */
    public static int getIntSnap(DataSnapshot snapshot, String child) {
        return Objects.requireNonNull(snapshot.child(child).getValue(Integer.class));
    }

    /**
     * Casts the raw value, which Firebase returns as Long for whole numbers; a decimal value
     * arrives as Double and the cast throws ClassCastException.
     */
    public static long getLongSnap(DataSnapshot snapshot, String child) {
        return (long) Objects.requireNonNull(snapshot.child(child).getValue());
    }

    public static boolean getBooleanSnap(DataSnapshot snapshot, String child) {
        return Objects.requireNonNull(snapshot.child(child).getValue(boolean.class));
    }

    /**
     * Read by SplashActivity for the server version; a stored whole number such as 2 comes back as
     * 2.0f.
     */
    public static float getFloatSnap(DataSnapshot snapshot, String child) {
        return Objects.requireNonNull(snapshot.child(child).getValue(float.class));
    }


}
