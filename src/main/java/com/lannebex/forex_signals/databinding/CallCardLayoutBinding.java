/*
 * Wraps the call card layout's LinearLayout root and fifteen of its child views in one object, so
 * callers reach each view through a typed field instead of repeated lookups. Both inflate
 * overloads build the tree from R.layout.call_card_layout and pass it to bind. bind finds every
 * child by id, throws at the first one that is absent, and otherwise calls the private
 * constructor. No other path creates an instance, and the fields never change afterwards.
 */
package com.lannebex.forex_signals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannebex.forex_signals.R;

public final class CallCardLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout callLockContainer;

  @NonNull
  public final ImageView callLockImg;

  @NonNull
  public final TextView callSl;

  @NonNull
  public final TextView earlyCallIndicator;

  @NonNull
  public final TextView openSignalIndicator;

  @NonNull
  public final TextView script;

  @NonNull
  public final TextView scriptPrice;

  @NonNull
  public final TextView signal;

  @NonNull
  public final TextView stopLossTitle;

  @NonNull
  public final TextView tapToUnlock;

  @NonNull
  public final TextView target1;

  @NonNull
  public final TextView target2;

  @NonNull
  public final TextView targetAchieved;

  @NonNull
  public final LinearLayout targetsContainer;

  @NonNull
  public final TextView time;

  private CallCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout callLockContainer, @NonNull ImageView callLockImg,
      @NonNull TextView callSl, @NonNull TextView earlyCallIndicator,
      @NonNull TextView openSignalIndicator, @NonNull TextView script,
      @NonNull TextView scriptPrice, @NonNull TextView signal, @NonNull TextView stopLossTitle,
      @NonNull TextView tapToUnlock, @NonNull TextView target1, @NonNull TextView target2,
      @NonNull TextView targetAchieved, @NonNull LinearLayout targetsContainer,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.callLockContainer = callLockContainer;
    this.callLockImg = callLockImg;
    this.callSl = callSl;
    this.earlyCallIndicator = earlyCallIndicator;
    this.openSignalIndicator = openSignalIndicator;
    this.script = script;
    this.scriptPrice = scriptPrice;
    this.signal = signal;
    this.stopLossTitle = stopLossTitle;
    this.tapToUnlock = tapToUnlock;
    this.target1 = target1;
    this.target2 = target2;
    this.targetAchieved = targetAchieved;
    this.targetsContainer = targetsContainer;
    this.time = time;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no container to resolve against and the root
   * is not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CallCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to build the root's layout parameters. Attaching is
   * done afterwards with addView, so bind always receives the layout's own root and not the
   * parent. With attachToParent true and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static CallCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants in a fixed order and stops at the first null, so only
   * one absent id is reported even if several are absent. rootView must be a LinearLayout, or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static CallCardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its search, so a break leaves id naming the view that was not
    // found. Finishing the block returns early, which skips the throw below.
    missingId: {
      id = R.id.call_lock_container;
      RelativeLayout callLockContainer = rootView.findViewById(id);
      if (callLockContainer == null) {
        break missingId;
      }

      id = R.id.call_lock_img;
      ImageView callLockImg = rootView.findViewById(id);
      if (callLockImg == null) {
        break missingId;
      }

      id = R.id.call_sl;
      TextView callSl = rootView.findViewById(id);
      if (callSl == null) {
        break missingId;
      }

      id = R.id.early_call_indicator;
      TextView earlyCallIndicator = rootView.findViewById(id);
      if (earlyCallIndicator == null) {
        break missingId;
      }

      id = R.id.open_signal_indicator;
      TextView openSignalIndicator = rootView.findViewById(id);
      if (openSignalIndicator == null) {
        break missingId;
      }

      id = R.id.script;
      TextView script = rootView.findViewById(id);
      if (script == null) {
        break missingId;
      }

      id = R.id.script_price;
      TextView scriptPrice = rootView.findViewById(id);
      if (scriptPrice == null) {
        break missingId;
      }

      id = R.id.signal;
      TextView signal = rootView.findViewById(id);
      if (signal == null) {
        break missingId;
      }

      id = R.id.stopLossTitle;
      TextView stopLossTitle = rootView.findViewById(id);
      if (stopLossTitle == null) {
        break missingId;
      }

      id = R.id.tap_to_unlock;
      TextView tapToUnlock = rootView.findViewById(id);
      if (tapToUnlock == null) {
        break missingId;
      }

      id = R.id.target1;
      TextView target1 = rootView.findViewById(id);
      if (target1 == null) {
        break missingId;
      }

      id = R.id.target2;
      TextView target2 = rootView.findViewById(id);
      if (target2 == null) {
        break missingId;
      }

      id = R.id.target_achieved;
      TextView targetAchieved = rootView.findViewById(id);
      if (targetAchieved == null) {
        break missingId;
      }

      id = R.id.targets_container;
      LinearLayout targetsContainer = rootView.findViewById(id);
      if (targetsContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new CallCardLayoutBinding((LinearLayout) rootView, callLockContainer, callLockImg,
          callSl, earlyCallIndicator, openSignalIndicator, script, scriptPrice, signal,
          stopLossTitle, tapToUnlock, target1, target2, targetAchieved, targetsContainer, time);
    }
    // getResourceName gives the "package:id/entry" form. For example, if only the time view is
    // absent, the first fourteen lookups succeed and the message ends in ":id/time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
