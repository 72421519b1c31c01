/*
 * Binds one chat message row, exposing the message text, the timestamp text and two
 * RelativeLayouts used to place and size the bubble. bind looks up each required child and throws
 * with the failing ID's name if one is absent. The outer layout field is the root itself.
 */
package com.lannebex.forex_signals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannebex.forex_signals.R;

public final class MessageCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout messageCard;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView timestamp;

  private MessageCardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull RelativeLayout messageCard, @NonNull RelativeLayout messageLayout,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.message = message;
    this.messageCard = messageCard;
    this.messageLayout = messageLayout;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, and then only when a non-null parent is given.
    View root = inflater.inflate(R.layout.message_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_card;
      RelativeLayout messageCard = rootView.findViewById(id);
      if (messageCard == null) {
        break missingId;
      }

      // messageLayout is not searched for. It is the root cast directly, so messageLayout and
      // rootView are the same object, and a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout messageLayout = (RelativeLayout) rootView;

      // Reassigning id here keeps the error report right when timestamp is the child that is
      // missing.
      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      return new MessageCardLayoutBinding((RelativeLayout) rootView, message, messageCard,
          messageLayout, timestamp);
    }
    // Only reached through a break, so id always holds the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
