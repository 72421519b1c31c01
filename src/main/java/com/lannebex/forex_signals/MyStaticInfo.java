/*
 * Static accessors for the signed-in Firebase user's uid and phone number and for profile values
 * in the "user-profile-data" preferences file, plus a random integer and the device's ANDROID_ID.
 * Per-user database paths go through WITH_MOBILE_DB, which appends the phone number as a child.
 */
package com.lannebex.forex_signals;

import static com.lannebex.forex_signals.MyStorage.getStringData;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import java.util.Objects;

public class MyStaticInfo {

    /**
     * Nests the reference under the current phone number; with no signed-in user that is the
     * literal "NA" child.
     */
    public static DatabaseReference WITH_MOBILE_DB(DatabaseReference database) {
        return database.child(getMobile());
    }

    /**
     * Returns the Firebase uid, or "NA" when nobody is signed in.
     */
    public static String getUid() {
        FirebaseUser f_user = FirebaseAuth.getInstance().getCurrentUser();
        String uid = "NA";
        if (f_user != null) {
            uid = f_user.getUid();
        }
        return Objects.requireNonNull(uid);
    }

    public static String getMobile() {
        FirebaseUser f_user = FirebaseAuth.getInstance().getCurrentUser();
        String mobile = "NA";
        if (f_user != null) {
            mobile = f_user.getPhoneNumber();
        }
        return Objects.requireNonNull(mobile);
    }

    public static String getUserName(Context context) {
        return getStringData(context, getSharePrefName(), "name");
    }

    public static String getUserEmail(Context context) {
        return getStringData(context, getSharePrefName(), "email");
    }

    public static String getCountryName(Context context) {
        return getStringData(context, getSharePrefName(), "country");
    }

    public static String getCityName(Context context) {
        return getStringData(context, getSharePrefName(), "city");
    }

    /**
     * Compares the stored name exactly, so a missing country ("") or any other spelling gives
     * false.
     */
    public static boolean isIndian(Context context){
        return getCountryName(context).equals("India");
    }

    static String getSharePrefName() {
        return "user-profile-data";
    }

    /**
     * Returns 0 to base - 1, because Math.random() is below 1; e.g. base 10 gives 0–9.
     */
    public static int getRandomNumber(long base) {
        return (int) Math.floor(Math.random() * base);
    }

    public static String getAndroidId(Activity activity){
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


}
