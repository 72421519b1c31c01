/*
 * Collects typed references to the seventeen views of the activity_payment_request layout under a
 * RelativeLayout root. inflate inflates that layout and hands the root to bind. bind finds each
 * view by id in the order the fields are declared and returns a new instance only if all seventeen
 * are found; otherwise it throws a NullPointerException with the first absent id's resource name.
 * The private constructor only stores the references, so an instance exposes exactly the views
 * bind found and keeps no other state.
 */
package com.lannebex.forex_signals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lannebex.forex_signals.R;

public final class ActivityPaymentRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name differs from its id: bind fills it from R.id.UPI_PAYMENT_LOGO, and the field
   * name drops that id's underscores.
   */
  @NonNull
  public final ImageView UPIPAYMENTLOGO;

  @NonNull
  public final ImageView chatContact;

  @NonNull
  public final LinearLayout foreignPayment;

  @NonNull
  public final ImageView gmailContact;

  /**
   * Declared as Button, so the view under googlePlayPayment_btn must be a Button or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button googlePlayPaymentBtn;

  @NonNull
  public final TextView orText;

  /**
   * The four CardView fields map in order to the ids payment_container_1 through
   * payment_container_4, and bind requires each of them.
   */
  @NonNull
  public final CardView paymentContainer1;

  @NonNull
  public final CardView paymentContainer2;

  @NonNull
  public final CardView paymentContainer3;

  @NonNull
  public final CardView paymentContainer4;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final TextView plan;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView telegramContact;

  @NonNull
  public final Button upiPay;

  @NonNull
  public final TextView validity;

  @NonNull
  public final ImageView whatsAppContact;

  /**
   * Every parameter is stored unchanged; within this class only bind calls this private
   * constructor, and only after every reference has been checked for null.
   */
  private ActivityPaymentRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView UPIPAYMENTLOGO, @NonNull ImageView chatContact,
      @NonNull LinearLayout foreignPayment, @NonNull ImageView gmailContact,
      @NonNull Button googlePlayPaymentBtn, @NonNull TextView orText,
      @NonNull CardView paymentContainer1, @NonNull CardView paymentContainer2,
      @NonNull CardView paymentContainer3, @NonNull CardView paymentContainer4,
      @NonNull TextView paymentStatus, @NonNull TextView plan, @NonNull TextView price,
      @NonNull ImageView telegramContact, @NonNull Button upiPay, @NonNull TextView validity,
      @NonNull ImageView whatsAppContact) {
    this.rootView = rootView;
    this.UPIPAYMENTLOGO = UPIPAYMENTLOGO;
    this.chatContact = chatContact;
    this.foreignPayment = foreignPayment;
    this.gmailContact = gmailContact;
    this.googlePlayPaymentBtn = googlePlayPaymentBtn;
    this.orText = orText;
    this.paymentContainer1 = paymentContainer1;
    this.paymentContainer2 = paymentContainer2;
    this.paymentContainer3 = paymentContainer3;
    this.paymentContainer4 = paymentContainer4;
    this.paymentStatus = paymentStatus;
    this.plan = plan;
    this.price = price;
    this.telegramContact = telegramContact;
    this.upiPay = upiPay;
    this.validity = validity;
    this.whatsAppContact = whatsAppContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, so the returned view is always the
    // layout root that bind expects. The addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_payment_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when a break happens id names the view that was
      // just searched for.
      id = R.id.UPI_PAYMENT_LOGO;
      ImageView UPIPAYMENTLOGO = rootView.findViewById(id);
      if (UPIPAYMENTLOGO == null) {
        break missingId;
      }

      id = R.id.chat_contact;
      ImageView chatContact = rootView.findViewById(id);
      if (chatContact == null) {
        break missingId;
      }

      id = R.id.foreign_payment;
      LinearLayout foreignPayment = rootView.findViewById(id);
      if (foreignPayment == null) {
        break missingId;
      }

      id = R.id.gmail_contact;
      ImageView gmailContact = rootView.findViewById(id);
      if (gmailContact == null) {
        break missingId;
      }

      id = R.id.googlePlayPayment_btn;
      Button googlePlayPaymentBtn = rootView.findViewById(id);
      if (googlePlayPaymentBtn == null) {
        break missingId;
      }

      id = R.id.or_text;
      TextView orText = rootView.findViewById(id);
      if (orText == null) {
        break missingId;
      }

      // Example: with payment_container_1 and _2 present but _3 missing, control leaves the block
      // after the ninth lookup and the message names payment_container_3, even if later views are
      // also missing.
      id = R.id.payment_container_1;
      CardView paymentContainer1 = rootView.findViewById(id);
      if (paymentContainer1 == null) {
        break missingId;
      }

      id = R.id.payment_container_2;
      CardView paymentContainer2 = rootView.findViewById(id);
      if (paymentContainer2 == null) {
        break missingId;
      }

      id = R.id.payment_container_3;
      CardView paymentContainer3 = rootView.findViewById(id);
      if (paymentContainer3 == null) {
        break missingId;
      }

      id = R.id.payment_container_4;
      CardView paymentContainer4 = rootView.findViewById(id);
      if (paymentContainer4 == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = rootView.findViewById(id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.plan;
      TextView plan = rootView.findViewById(id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.telegram_contact;
      ImageView telegramContact = rootView.findViewById(id);
      if (telegramContact == null) {
        break missingId;
      }

      id = R.id.upi_pay;
      Button upiPay = rootView.findViewById(id);
      if (upiPay == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = rootView.findViewById(id);
      if (validity == null) {
        break missingId;
      }

      id = R.id.whatsApp_contact;
      ImageView whatsAppContact = rootView.findViewById(id);
      if (whatsAppContact == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout; it
      // runs only after all seventeen views are found.
      return new ActivityPaymentRequestBinding((RelativeLayout) rootView, UPIPAYMENTLOGO,
          chatContact, foreignPayment, gmailContact, googlePlayPaymentBtn, orText, paymentContainer1,
          paymentContainer2, paymentContainer3, paymentContainer4, paymentStatus, plan, price,
          telegramContact, upiPay, validity, whatsAppContact);
    }
    // getResourceName turns the numeric id into a readable name like
    // "com.lannebex.forex_signals:id/whatsApp_contact" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
