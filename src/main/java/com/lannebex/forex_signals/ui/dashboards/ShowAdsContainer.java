/*
 * Shows or hides the ads panel by subscription state, building its contents through
 * InitializeAdsContainer only for users who are not subscribed. It also fills the admin message
 * line from stored text, hiding it when there is no message.
 */
package com.lannebex.forex_signals.ui.dashboards;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannebex.forex_signals.MyStorage;
import com.lannebex.forex_signals.R;

public class ShowAdsContainer {

    public ShowAdsContainer(View view, Activity activity, boolean isSubscribed) {

        RelativeLayout relativeLayout = view.findViewById(R.id.ads_container);

        Log.d("ShowAdsContainer", "ShowAdsContainer: " + isSubscribed);

        if (!isSubscribed) {

            new InitializeAdsContainer(view, relativeLayout, activity);

            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }

        TextView ad_msg = view.findViewById(R.id.admin_message);
        String message = MyStorage.getStringData(activity, "small-data", "message");
        // A stored value of "-" hides the message view instead of showing the dash.
        if (!message.equals("-")) {
            ad_msg.setText(message);
        }else
            ad_msg.setVisibility(View.GONE);

        // Selecting the TextView lets it scroll if its layout uses marquee ellipsizing.
        ad_msg.setSelected(true);
    }
}
