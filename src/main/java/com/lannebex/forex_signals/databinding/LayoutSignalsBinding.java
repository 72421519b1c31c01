/*
 * Binds the signals screen layout, giving typed access to nine views: the message texts, the ad
 * container, the coin display, the list and the buttons. Callers use inflate or bind on an
 * existing root, and bind checks every child in declaration order. It returns an instance only
 * when all nine are found, so each public field is non-null.
 */
package com.lannebex.forex_signals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lannebex.forex_signals.R;

public final class LayoutSignalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView AdNote;

  @NonNull
  public final TextView adminMessage;

  @NonNull
  public final RelativeLayout adsContainer;

  @NonNull
  public final Button clearWatchedCallListBtn;

  @NonNull
  public final TextView coinDisplay;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final ImageView rewardVideoBtn;

  @NonNull
  public final ImageView showAdTutorialBtn;

  private LayoutSignalsBinding(@NonNull RelativeLayout rootView, @NonNull TextView AdNote,
      @NonNull TextView adminMessage, @NonNull RelativeLayout adsContainer,
      @NonNull Button clearWatchedCallListBtn, @NonNull TextView coinDisplay,
      @NonNull ImageView coinImage, @NonNull RecyclerView recView,
      @NonNull ImageView rewardVideoBtn, @NonNull ImageView showAdTutorialBtn) {
    this.rootView = rootView;
    this.AdNote = AdNote;
    this.adminMessage = adminMessage;
    this.adsContainer = adsContainer;
    this.clearWatchedCallListBtn = clearWatchedCallListBtn;
    this.coinDisplay = coinDisplay;
    this.coinImage = coinImage;
    this.recView = recView;
    this.rewardVideoBtn = rewardVideoBtn;
    this.showAdTutorialBtn = showAdTutorialBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but a non-null parent still shapes the layout params.
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_signals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignalsBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID into id before testing the result, so the report below always
    // names the child that failed.
    int id;
    missingId: {
      // Only the first missing child is reported. If both Ad_note and coin_display are absent, the
      // message names Ad_note alone.
      id = R.id.Ad_note;
      TextView AdNote = rootView.findViewById(id);
      if (AdNote == null) {
        break missingId;
      }

      id = R.id.admin_message;
      TextView adminMessage = rootView.findViewById(id);
      if (adminMessage == null) {
        break missingId;
      }

      id = R.id.ads_container;
      RelativeLayout adsContainer = rootView.findViewById(id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.clear_watched_call_list_btn;
      Button clearWatchedCallListBtn = rootView.findViewById(id);
      if (clearWatchedCallListBtn == null) {
        break missingId;
      }

      id = R.id.coin_display;
      TextView coinDisplay = rootView.findViewById(id);
      if (coinDisplay == null) {
        break missingId;
      }

      id = R.id.coin_image;
      ImageView coinImage = rootView.findViewById(id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.recView;
      RecyclerView recView = rootView.findViewById(id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.reward_video_btn;
      ImageView rewardVideoBtn = rootView.findViewById(id);
      if (rewardVideoBtn == null) {
        break missingId;
      }

      id = R.id.show_ad_tutorial_btn;
      ImageView showAdTutorialBtn = rootView.findViewById(id);
      if (showAdTutorialBtn == null) {
        break missingId;
      }

      // Casting the root requires it to be a RelativeLayout. Any other root type throws here
      // instead of producing a partial binding.
      return new LayoutSignalsBinding((RelativeLayout) rootView, AdNote, adminMessage, adsContainer,
          clearWatchedCallListBtn, coinDisplay, coinImage, recView, rewardVideoBtn,
          showAdTutorialBtn);
    }
    // getResourceName gives the readable name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
