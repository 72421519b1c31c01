/*
 * Wraps one InMobi interstitial used as a rewarded video. The constructor registers the event
 * listener and starts the first load, and initOnclick wires a button that shows the ad when it is
 * ready or starts another load. The listener's callbacks write to the Realtime Database: reward
 * and click events bump daily counters, and a click also increments the invalid-click count that
 * MyDatabases.getInvalidClickDb points at.
 */
package com.lannebex.forex_signals;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

/**
 * The rewarded video ad: a watched video earns one coin, a click on the ad counts as an invalid
 * click for today (HideVideoButton hides the button from 10), and the next ad loads after each one.
 */
public class InMobiRewardAd {

    static final long PLACEMENT_ID = 1L;

    final InMobiInterstitial rewardAd;
    /**
     * Set only by initOnclick. onAdClicked can read it because the ad is only shown from the click
     * listener that initOnclick installs, after this assignment.
     */
    Activity activity;

    public InMobiRewardAd(Context context) {
        rewardAd = new InMobiInterstitial(context, PLACEMENT_ID, new InterstitialAdEventListener() {
            @Override
            public void onRewardsUnlocked(InMobiInterstitial ad, Map<Object, Object> rewards) {
                MyFunctions.INCREASE_COIN(MyStaticInfo.WITH_MOBILE_DB(MyDatabases.USER_PROFILES));
                MyFunctions.DAILY_COUNTER(MyDatabases.BIG_DATA_DAILY_ADS_COUNT);
            }

            @Override
            public void onAdClicked(InMobiInterstitial ad, Map<Object, Object> params) {
                countInvalidClick(MyDatabases.getInvalidClickDb(activity));
                MyFunctions.DAILY_COUNTER(MyDatabases.BIG_DATA_DAILY_ADS_CLICKS);
            }

            @Override
            public void onAdDismissed(InMobiInterstitial ad) {
                // Reloading on dismissal means the next tap usually finds isReady true instead of
                // getting the loading toast.
                rewardAd.load();
            }
        });
        rewardAd.load();
    }

    public void initOnclick(Activity activity, ImageView button) {
        this.activity = activity;
        button.setOnClickListener(view -> {
            if (rewardAd.isReady()) {
                rewardAd.show();
            } else {
                Toast.makeText(activity, "Ad is loading, please try again", Toast.LENGTH_SHORT).show();
                // Starts a fresh load so a later tap can succeed; the user has to tap again,
                // because nothing shows the ad once it finishes loading.
                rewardAd.load();
            }
        });
    }

    private void countInvalidClick(DatabaseReference invalidClicks) {
        invalidClicks.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Integer clicks = snapshot.getValue(Integer.class);
                // A missing node reads as null and counts as 0, so the first click of a day stores
                // 1; an existing 9 becomes 10.
                invalidClicks.setValue((clicks == null ? 0 : clicks) + 1);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
}
