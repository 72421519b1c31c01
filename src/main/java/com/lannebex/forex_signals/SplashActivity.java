/*
 * Launch screen that decides where the user goes next. When online, it refreshes the cached
 * subscription flags and reads SMALL_DATA once. The permission and version fields gate entry with
 * a maintenance notice, an update prompt, or the blocked-user check. The message, coin prices,
 * free and existing coin amounts and the ad limit are copied into preferences. The blocked check
 * compares this device's ANDROID_ID and the user's phone number against BIG_DATA_BLOCKED_USERS,
 * and accessEntry then opens MainActivity or PhoneNumberActivity and finishes the splash.
 */
package com.lannebex.forex_signals;

import static com.lannebex.forex_signals.MyDatabases.BIG_DATA_BLOCKED_USERS;
import static com.lannebex.forex_signals.MyDatabases.SMALL_DATA;
import static com.lannebex.forex_signals.MyFunctions.saveSubscription;
import static com.lannebex.forex_signals.MyStaticInfo.getMobile;
import static com.lannebex.forex_signals.MyStorage.*;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class SplashActivity extends AppCompatActivity {

    /**
     * This device's ANDROID_ID, set in checkBlockedUser and compared with each blocked entry.
     */
    String user_aid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (isOnline()) {
            // Runs alongside the read below; navigation does not wait for its results.
            saveSubscription(SplashActivity.this);
            SMALL_DATA.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    //1. check app version
                    // 1.1 set blocked user status
                    if (checkSnap(snapshot, "permission", "version")) {
                        // Any failure while reading or parsing, such as a non-boolean permission,
                        // a non-numeric version, or a versionName that Float.parseFloat rejects,
                        // falls through to accessEntry, so the gate is skipped.
                        try {
                            boolean permission = getBooleanSnap(snapshot, "permission");
                            float version = getFloatSnap(snapshot, "version");
                            // Versions compare as floats, so "1.10" parses as 1.1 and ranks below
                            // "1.9", and a name such as "1.2.3" throws and takes the catch path.
                            float userAppVersion = Float.parseFloat(getAppVersion());
                            Log.d("TAG", "onDataChange: " + permission + " " + version + " " + userAppVersion);
                            if (permission) {
                                // Example: server 2.0 with app 2.0 passes to the blocked check;
                                // server 2.1 with app 2.0 shows the update prompt.
                                if (version<=userAppVersion){
                                    checkBlockedUser();
                                }else {
                                    showLowVersionDialog(version);
                                }
                            } else {
                                defaultDialog("Notice", "System is under maintenance, please visit after few hours");
                            }
                        } catch (Exception e) {
                            accessEntry();
                            e.printStackTrace();
                        }
                    } else {
                        // Missing permission or version means there is no gate, so the user goes
                        // straight on.
                        accessEntry();
                    }

                    //2. check custom notice
                    String msg;
                    if (snapshot.child("message").exists()) {
                        msg = getStringSnap(snapshot, "message");
                    } else {
                        // The fallback text is stored too, so "small-data"/"message" holds a value
                        // after every successful read.
                        msg = "some error occurred";
                    }
                    setStringData(SplashActivity.this, "small-data", "message", msg);

                    //3. check coin price + FreeCoin
                    if (checkSnap(snapshot, "forex", "commodity", "index", "crypto")) {
                        int forex = getIntSnap(snapshot, "forex");
                        int commodity = getIntSnap(snapshot, "commodity");
                        int index = getIntSnap(snapshot, "index");
                        int crypto = getIntSnap(snapshot, "crypto");

                        setIntData(SplashActivity.this, "coins", "forex", forex);
                        setIntData(SplashActivity.this, "coins", "commodity", commodity);
                        setIntData(SplashActivity.this, "coins", "index", index);
                        setIntData(SplashActivity.this, "coins", "crypto", crypto);
                    }
                    if (checkSnap(snapshot, "free_coins")) {
                        int free_coins = getIntSnap(snapshot, "free_coins");
                        setIntData(SplashActivity.this, "coins", "free_coins", free_coins);
                    }
                    if (checkSnap(snapshot, "exist_coins")) {
                        int exist_coins = getIntSnap(snapshot, "exist_coins");
                        setIntData(SplashActivity.this, "coins", "exist_coins", exist_coins);
                    }
                    // The ad limit goes to its own "ad_limit" file under the key "count".
                    if (checkSnap(snapshot, "ad_limit")) {
                        int limit = getIntSnap(snapshot, "ad_limit");
                        setIntData(SplashActivity.this, "ad_limit", "count", limit);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // A cancelled SMALL_DATA read stops here with an error dialog, and no
                    // navigation happens.
                    defaultDialog("Error", "Something error occurred\nPlease contact to customer executive");
                }
            });
        } else {
            // Offline: nothing is read, and the dialog finishes the activity.
            defaultDialog("Error", "Internet not available, Cross check your internet connectivity and try again");
        }
    }

    private void showLowVersionDialog(float version) {
        new SweetAlertDialog(SplashActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("UPDATE")
                .setContentText("New version is available on PlayStore. Please install new version "+version)
                .setCancelText("NO")
                .setConfirmText("YES")
                .showCancelButton(true)
                .setCancelClickListener(aDialog -> {
                    aDialog.cancel();
                    finish();
                })
                .setConfirmClickListener(sDialog -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lannebex.forex_signals")));
                })
                .show();
    }

    /**
     * Returns the manifest versionName, or "0" if the package lookup fails.
     */
    private String getAppVersion() {
        String versionName = "0";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Reads the whole blocked list once and scans it. An entry with "aid" is matched only on
     * ANDROID_ID, even if it also has "mobile", and an entry with neither is ignored.
     */
    private void checkBlockedUser() {
        user_aid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        BIG_DATA_BLOCKED_USERS.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    boolean is_blocked = false;
                    for (DataSnapshot blocked_user : snapshot.getChildren()) {
                        if (checkSnap(blocked_user, "aid")) {
                            String aid = getStringSnap(blocked_user, "aid");
                            // The first match shows the ban dialog and stops the scan; accessEntry
                            // is skipped, so the user is not forwarded.
                            if (user_aid.equals(aid)) {
                                bannedDialog();
                                is_blocked = true;
                                break;
                            }

                        } else if (checkSnap(blocked_user, "mobile")) {
                            String mob = getStringSnap(blocked_user, "mobile");
                            // getMobile gives "NA" without a signed-in user, so an entry whose
                            // mobile is "NA" matches signed-out devices.
                            if (getMobile().equals(mob)) {
                                bannedDialog();
                                is_blocked = true;
                                break;
                            }
                        }
                    }

                    if (!is_blocked) {
                        accessEntry();
                    }

                } else {
                    accessEntry();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                defaultDialog("Error", "Something error occurred\nPlease contact to customer executive");
            }
        });

    }

    //move user to MAIN_ACTIVITY or LOGIN_ACTIVITY
    private void accessEntry() {
        // Goes to MainActivity only when a user is signed in, a country other than "" or "NA" is
        // stored, and name, email and city all exist; otherwise it goes to PhoneNumberActivity.
        // finish() removes the splash from the back stack.
        String country = getStringData(SplashActivity.this, "user-profile-data", "country");
        boolean is_country_selected = false;
        if (checkStorage(this, "user-profile-data", "country")) {
            if (!country.equals("") && !country.equals("NA")) {
                is_country_selected = true;
            }
        }
        Class entryModule = PhoneNumberActivity.class;
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            if (is_country_selected) {
                if (MyFunctions.isProfileFilled(SplashActivity.this)) {
                    entryModule = MainActivity.class;
                }
            }
        }
        Intent intent = new Intent(SplashActivity.this, entryModule);
        startActivity(intent);
        finish();
    }

    private void bannedDialog() {
        new SweetAlertDialog(SplashActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("BANNED")
                .setContentText("This account is banned due to suspicious activity found, Contact customer support")
                .setConfirmText("Close app")
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismiss();
                    finish();
                })
                .show();
    }

    /**
     * Shared notice and error dialog; its button finishes the activity, so it is used where the
     * app cannot continue.
     */
    public void defaultDialog(String title, String cont) {
        new SweetAlertDialog(SplashActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(cont)
                .setConfirmText("Ok")
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismiss();
                    finish();
                })
                .show();
    }

    //METHOD THAT CHECKS IF INTERNET IS AVAILABLE IN DEVICE OR NOT
    private boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Needs an active network that reports both connected and available; a null result means
        // there is no active network.
        return networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
    }


}
