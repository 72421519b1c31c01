/*
 * Collects name, email and city, saves them locally and to the user's profile, then sends the user
 * to the main screen. A tap on update validates all three fields and saves them to preferences.
 * After a two-second delay it reads the profile node once. An existing profile is updated with a
 * resolved coin balance. A missing one is created, then the free-trial records for the mobile
 * number and the device id are looked up and cached as flags, and if neither exists the user gets
 * starting coins and a welcome dialog before moving on.
 */
package com.lannebex.forex_signals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import dmax.dialog.SpotsDialog;

public class CreateProfileActivity extends AppCompatActivity {
    EditText name_ET, email_ET, city_ET;
    /**
     * Filled from the fields on a valid tap and read later by the delayed profile update; aid is
     * the device id fetched in onCreate.
     */
    String city, name, email, aid;
    TextView validation_city, validation_email, validation_name;
    SpotsDialog spotsDialog;
    Button update_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_user_profile);

        name_ET = findViewById(R.id.userName);
        email_ET = findViewById(R.id.userEmail);
        city_ET = findViewById(R.id.userCity);
        validation_city = findViewById(R.id.city_validation_message);
        validation_email = findViewById(R.id.email_validation_message);
        validation_name = findViewById(R.id.name_validation_message);
        aid = MyStaticInfo.getAndroidId(this);
        update_btn = findViewById(R.id.update);
        spotsDialog = new SpotsDialog(CreateProfileActivity.this, R.style.Custom);

        update_btn.setOnClickListener(view -> {
            if (isValidationInfo()) {
                spotsDialog.show();
                // The fields are read without trimming, so stored values keep any surrounding
                // spaces that validation ignored.
                name = name_ET.getText().toString();
                email = email_ET.getText().toString();
                city = city_ET.getText().toString();
                saveUserDataToInternalMemory();

                // The spinner shown above stays up until go_to_dashboard or freeTrialFreeCoins
                // dismisses it; if the profile read is cancelled, only a toast appears.
                new Handler().postDelayed(this::profileUpdateToFirebase, 2000);
            }
        });
        // Runs at once, independent of the button, so stored profile values appear in the fields.
        profileAutoFilled();
    }

    /**
     * Every check runs even after an earlier failure, so each error label is updated; the count
     * reaches 3 only when name and city are non-blank and the email matches the pattern.
     */
    private boolean isValidationInfo() {
        int validation = 0;
        String n = name_ET.getText().toString().trim();
        if (!n.isEmpty()) {
            validation++;
            validation_name.setVisibility(View.INVISIBLE);
        } else {
            validation_name.setVisibility(View.VISIBLE);
        }
        String c = city_ET.getText().toString().trim();
        if (!c.isEmpty()) {
            validation++;
            validation_city.setVisibility(View.INVISIBLE);
        } else {
            validation_city.setVisibility(View.VISIBLE);
        }
        String e = email_ET.getText().toString().trim();
        if (isValidEmailAddress(e)) {
            validation++;
            validation_email.setVisibility(View.INVISIBLE);
        } else {
            validation_email.setVisibility(View.VISIBLE);
        }

        return validation == 3;
    }

    /**
     * apply() writes asynchronously; uid and mobile come from MyStaticInfo rather than the form.
     */
    private synchronized void saveUserDataToInternalMemory() {
        String sharedPrefTage = MyStaticInfo.getSharePrefName();
        SharedPreferences saveInfo = getSharedPreferences(sharedPrefTage, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = saveInfo.edit();
        editor.putString("name", name);
        editor.putString("email", email);
        editor.putString("uid", MyStaticInfo.getUid());
        editor.putString("mobile", MyStaticInfo.getMobile());
        editor.putString("city", city);
        editor.apply();
    }

    /**
     * Both lookups are started together and answer through listeners that store flags. The 4 s
     * timer then reads those flags without waiting for the callbacks, so a lookup slower than that
     * leaves its flag at whatever value was stored before.
     */
    private void checkFreeTrialEligibility() {
        DatabaseReference free_trial_mobile = MyDatabases.FREE_TRIAL_DEVICES.child(MyStaticInfo.getMobile());
        DatabaseReference free_trial_aid = MyDatabases.FREE_TRIAL_DEVICES.child(aid);
        saveFree_trial_data(free_trial_mobile, "mobile_check");
        saveFree_trial_data(free_trial_aid, "aid_check");
        new Handler().postDelayed(() -> {
            boolean mobilefreeTrial = MyStorage.getBooleanData(this, "free-trial", "mobile_check");
            boolean aidfreeTrial = MyStorage.getBooleanData(this, "free-trial", "aid_check");

            // A record under either the mobile key or the device id key skips the coin grant.
            if (mobilefreeTrial || aidfreeTrial) {
                go_to_dashboard();
            } else {
                freeTrialFreeCoins();
            }
        }, 4000);
    }

    void saveFree_trial_data(DatabaseReference ref, String name) {
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Stores true when a record exists under the key and false when it does not.
                MyStorage.setBooleanData(CreateProfileActivity.this, "free-trial", name, snapshot.exists());
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    private void go_to_dashboard() {
        spotsDialog.dismiss();
        Intent intent = new Intent(CreateProfileActivity.this, MainActivity.class);
        startActivity(intent);
        // finish() removes this screen, so Back does not return to it.
        finish();
    }

    private void freeTrialFreeCoins() {
        spotsDialog.dismiss();
        int freeCoinsBalance = MyStorage.getIntData(this, "coins", "free_coins");
        // A stored value of 0 falls back to Maps.COINS_FREE_TRIAL; the welcome dialog repeats the
        // same rule to display the amount.
        if (freeCoinsBalance == 0) freeCoinsBalance = Maps.COINS_FREE_TRIAL;

        MyStaticInfo.WITH_MOBILE_DB(MyDatabases.USER_PROFILES).child("coins").setValue(freeCoinsBalance);
        new Maps(this, false).freeTrialDevices(aid);
        free_trial_activate_dialog();
    }

    private void free_trial_activate_dialog() {
        int free_coins = MyStorage.getIntData(this, "coins", "free_coins");
        String freeCoinAmount = free_coins != 0 ? (free_coins + "") : Maps.COINS_FREE_TRIAL + "";
        String message = "You got " + freeCoinAmount + " FREE coins, Use this coins to watch our live signals. Earn more coins by watching video Ads or subscribe to watch Ad FREE signals";
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Welcome")
                .setContentText(message)
                .setConfirmButton("Ok", sweetAlertDialog -> go_to_dashboard())
                .show();
    }

    public boolean isValidEmailAddress(String email) {
        String ePattern = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(ePattern);
        java.util.regex.Matcher m = p.matcher(email);
        return m.matches();
    }

    //    Profile-Auto Fill
    private void profileAutoFilled() {
        MyStaticInfo.WITH_MOBILE_DB(MyDatabases.USER_PROFILES).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    // The fields are filled only when all three children are present; any
                    // exception shows a generic toast instead.
                    if (MyStorage.checkSnap(snapshot, "name", "email", "city")) {
                        String userName = MyStorage.getStringSnap(snapshot, "name");
                        String userEmail = MyStorage.getStringSnap(snapshot, "email");
                        String userCity = MyStorage.getStringSnap(snapshot, "city");
                        name_ET.setText(userName);
                        email_ET.setText(userEmail);
                        city_ET.setText(userCity);
                    }
                } catch (Exception e) {
                    Toast.makeText(CreateProfileActivity.this, "Error", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(CreateProfileActivity.this, "Cancelled", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void profileUpdateToFirebase() {
        String mobile = MyStaticInfo.getMobile();
        String uid = MyStaticInfo.getUid();
        String countryName = MyStaticInfo.getCountryName(this);
        long createdTime = new MyDates().getMilliseconds();

        MyStaticInfo.WITH_MOBILE_DB(MyDatabases.USER_PROFILES).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Initial Setup
                if (snapshot.exists()) {
                    // Coin precedence is the profile's coins child, else the locally stored
                    // exist_coins, else Maps.COINS_EXISTING_USER when that stored value is 0. For
                    // example, no coins child and exist_coins 0 gives COINS_EXISTING_USER.
                    int coins = MyStorage.getIntData(CreateProfileActivity.this, "coins", "exist_coins");
                    if (snapshot.child("coins").exists()) {
                        coins = MyStorage.getIntSnap(snapshot, "coins");
                    } else if (coins == 0) coins = Maps.COINS_EXISTING_USER;
                    new Maps(CreateProfileActivity.this, false).updateUserProfile(name, email, city, coins);
                    go_to_dashboard();
                } else {
                    // A new profile skips coin resolution here; coins are written only later, if
                    // the free-trial check leads to freeTrialFreeCoins.
                    new Maps(CreateProfileActivity.this, false).createNewProfile(name, email, mobile, uid, aid, countryName, city, createdTime);

                    checkFreeTrialEligibility();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(CreateProfileActivity.this, "Failed to Updated Profile", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
