/*
 * Gives typed access to the views of the activity_manageotp layout, whose root must be a
 * RelativeLayout. inflate inflates the layout and passes its root to bind. bind looks up seven
 * views by id in a fixed order, stops at the first one not found and throws a NullPointerException
 * carrying that id's resource name. Otherwise it passes all seven to the private constructor,
 * which only stores them.
 */
package com.lannebex.forex_signals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lannebex.forex_signals.R;

public final class ActivityManageotpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.b2; after bind succeeds this field and every other view field are non-null.
   */
  @NonNull
  public final Button b2;

  @NonNull
  public final FloatingActionButton chatWithUsWhatsapp;

  /**
   * Typed as CardView, so the view found under customer_support_card must be a CardView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView customerSupportCard;

  @NonNull
  public final TextView optResendTimer;

  @NonNull
  public final Button otpResendBtn;

  @NonNull
  public final TextView phoneNumberDisplay;

  @NonNull
  public final EditText userNumber;

  private ActivityManageotpBinding(@NonNull RelativeLayout rootView, @NonNull Button b2,
      @NonNull FloatingActionButton chatWithUsWhatsapp,
      @NonNull CardView customerSupportCard, @NonNull TextView optResendTimer,
      @NonNull Button otpResendBtn, @NonNull TextView phoneNumberDisplay,
      @NonNull EditText userNumber) {
    this.rootView = rootView;
    this.b2 = b2;
    this.chatWithUsWhatsapp = chatWithUsWhatsapp;
    this.customerSupportCard = customerSupportCard;
    this.optResendTimer = optResendTimer;
    this.otpResendBtn = otpResendBtn;
    this.phoneNumberDisplay = phoneNumberDisplay;
    this.userNumber = userNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageotpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params derived from a parent type, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the parent only supplies layout params. The addView below attaches
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manageotp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageotpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.b2;
      Button b2 = rootView.findViewById(id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.chat_with_us_whatsapp;
      FloatingActionButton chatWithUsWhatsapp = rootView.findViewById(id);
      if (chatWithUsWhatsapp == null) {
        break missingId;
      }

      id = R.id.customer_support_card;
      CardView customerSupportCard = rootView.findViewById(id);
      if (customerSupportCard == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported: if opt_resend_timer and userNumber are
      // both absent, the message names opt_resend_timer because it is checked first.
      id = R.id.opt_resend_timer;
      TextView optResendTimer = rootView.findViewById(id);
      if (optResendTimer == null) {
        break missingId;
      }

      id = R.id.otp_resend_btn;
      Button otpResendBtn = rootView.findViewById(id);
      if (otpResendBtn == null) {
        break missingId;
      }

      id = R.id.phoneNumber_display;
      TextView phoneNumberDisplay = rootView.findViewById(id);
      if (phoneNumberDisplay == null) {
        break missingId;
      }

      id = R.id.userNumber;
      EditText userNumber = rootView.findViewById(id);
      if (userNumber == null) {
        break missingId;
      }

      return new ActivityManageotpBinding((RelativeLayout) rootView, b2, chatWithUsWhatsapp,
          customerSupportCard, optResendTimer, otpResendBtn, phoneNumberDisplay, userNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
