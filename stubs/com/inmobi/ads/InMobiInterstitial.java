/*
 * Stand-in for the InMobi ads SDK's rewarded video (ad services are not rebuilt). load() readies a
 * placeholder ad; show() shows it in a dialog: a tap on it is a click on the ad, and closing it
 * counts as the video watched to its end, which unlocks the reward.
 */
package com.inmobi.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.HashMap;

public class InMobiInterstitial {

    private final Context context;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        Button ad = new Button(context);
        ad.setText("Ad");
        ad.setOnClickListener(v -> listener.onAdClicked(this, new HashMap<>()));
        new AlertDialog.Builder(context)
                .setTitle("Video Ad")
                .setView(ad)
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> {
                    listener.onRewardsUnlocked(this, new HashMap<>());
                    listener.onAdDismissed(this);
                })
                .show();
    }
}
