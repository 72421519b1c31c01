/*
 * Sets up the ads panel for non-subscribers. It wires the reward video button one second after
 * construction, keeps the coin display in step with the user's profile node through a value
 * listener, and warns at most once a day when coins fall below 5. A three-step guide tour runs
 * automatically until the stored tutorial flag is set, and the tutorial button replays it. Each
 * tour step starts the next one when it is dismissed.
 */
package com.lannebex.forex_signals.ui.dashboards;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.lannebex.forex_signals.HideVideoButton;
import com.lannebex.forex_signals.MainActivity;
import com.lannebex.forex_signals.MyDatabases;
import com.lannebex.forex_signals.MyStaticInfo;
import com.lannebex.forex_signals.MyStorage;
import com.lannebex.forex_signals.R;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;

public class InitializeAdsContainer {
    private static final String TAG = "MyRewardVideoAd";


    public InitializeAdsContainer(View view,RelativeLayout relativeLayout,Activity activity) {

        // The no-argument Handler posts to the looper of the calling thread, which is the UI
        // thread when this is built from a fragment's onCreateView.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView button = relativeLayout.findViewById(R.id.reward_video_btn);
                MainActivity.inMobiRewardAd.initOnclick(activity,button);
                TextView textView = relativeLayout.findViewById(R.id.Ad_note);
                new HideVideoButton(activity, button,textView);
            }
        }, 1000);
        TextView coinView = relativeLayout.findViewById(R.id.coin_display);

        // The listener fires once with the current data and again on every change, so the coin
        // text and the low-coin check rerun each time the profile changes.
        MyStaticInfo.WITH_MOBILE_DB(MyDatabases.USER_PROFILES).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (MyStorage.checkSnap(snapshot, "coins")) {

                    int coins = MyStorage.getIntSnap(snapshot, "coins");

                    // The dialog needs both fewer than 5 coins and a reminder more than a day old.
                    // Storing the time right away means that if coins drop from 6 to 4 the dialog
                    // shows once, and further drops within 24 hours stay silent.
                    if (coins < 5 && one_day()) {
                        showLowCoinDialog(view);
                        MyStorage.setLongData(
                                activity,
                                "reminder", "low_coin",
                                System.currentTimeMillis());
                    }

                    // Concatenating with "" turns the int into text; setText(int) would treat the
                    // number as a string resource id.
                    coinView.setText("" + coins);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }

            // 24*60*60*1000 is 86,400,000 ms, so the stored reminder time must be earlier than
            // exactly one day ago.
            private boolean one_day() {
                return MyStorage.getLongData(activity,
                        "reminder", "low_coin") < System.currentTimeMillis()-(24*60*60*1000);
            }
        });

        boolean hasWatched=MyStorage.getBooleanData(view.getContext(),"tutorial","isTutorialWatched");
        ImageView tutorial=relativeLayout.findViewById(R.id.show_ad_tutorial_btn);
        tutorial.setOnClickListener(v-> showTutorial(relativeLayout));


        // Only the first run shows the tour automatically, because the flag is set only once step
        // 3 is dismissed or an error occurs.
        if (!hasWatched) {
            showTutorial(relativeLayout);
        }
    }

    /**
     * Starts the tour at step 1. The view passed in is the ads container itself, and findViewById
     * matches a view's own id, so step 1 targets the whole panel.
     */
    public void showTutorial(RelativeLayout relativeLayout) {

        ShowIntro(relativeLayout,
                "Get FREE signals",
                "Watch ads and earn coins",
                1,
                R.id.ads_container);
    }

    private void showLowCoinDialog(View view) {
        SweetAlertDialog pDialog = new SweetAlertDialog(view.getContext(), SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText("Reminder")
                .setContentText("You have less than 5 coins")
                .show();
    }

    /**
     * Builds one guide bubble. The listener chains steps 1 to 2 to 3 by recursive calls, and only
     * dismissing step 3 saves the flag, so leaving the tour midway lets it run again on the next
     * screen creation.
     */
    private void ShowIntro(View view, String title, String description, int sequence_id, int id) {
        try {
            new GuideView.Builder(view.getContext())
                    .setTitle(title)
                    .setContentText(description)
                    .setTargetView(view.findViewById(id))
                    .setContentTextSize(12)
                    .setTitleTextSize(14)
                    .setDismissType(DismissType.outside)
                    .setGuideListener(i -> {

                        switch (sequence_id) {
                            case 1:
                                ShowIntro(view, "Watch video Ad", "View Ads to receive a coin", 2, R.id.reward_video_btn);
                                break;
                            case 2:
                                ShowIntro(view, "Coins", "Use coins to unlock LIVE signals.", 3, R.id.coin_display);
                                break;
                            case 3:
                                MyStorage.setBooleanData(
                                        view.getContext(),
                                        "tutorial",
                                        "isTutorialWatched",
                                        true
                                );
                                break;
                        }
                    })
                    .build()
                    .show();

        } catch (Exception exception) {
            // Any failure to build or show a step marks the tutorial as watched, so a broken tour
            // is not retried automatically.
            MyStorage.setBooleanData(view.getContext(), "tutorial", "isTutorialWatched", true);
            exception.printStackTrace();
        }
    }
}
