/*
 * Binds the activity_phone_number layout. inflate inflates it and passes the RelativeLayout root
 * to bind, which resolves six views by id and constructs an instance only when all six exist. A
 * missing view ends the lookups at once and raises a NullPointerException naming its id. The
 * constructor then only stores the references.
 */
package com.lannebex.forex_signals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.lannebex.forex_signals.R;

public final class ActivityPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CountryCodePicker, so the layout must use that widget type under R.id.ccp, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button getOtpButton;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final LinearLayout phoneNumberContainer;

  @NonNull
  public final TextView tandc;

  private ActivityPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull CheckBox checkBox, @NonNull Button getOtpButton,
      @NonNull EditText mobileNumber, @NonNull LinearLayout phoneNumberContainer,
      @NonNull TextView tandc) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.checkBox = checkBox;
    this.getOtpButton = getOtpButton;
    this.mobileNumber = mobileNumber;
    this.phoneNumberContainer = phoneNumberContainer;
    this.tandc = tandc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case, so bind always receives the layout root. When
    // attachToParent is true, the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // Example: if ccp and checkBox are found but getOtpButton is not, bind stops at this third
      // lookup and never searches for mobileNumber, phoneNumberContainer or tandc.
      id = R.id.getOtpButton;
      Button getOtpButton = rootView.findViewById(id);
      if (getOtpButton == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      EditText mobileNumber = rootView.findViewById(id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberContainer;
      LinearLayout phoneNumberContainer = rootView.findViewById(id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.tandc;
      TextView tandc = rootView.findViewById(id);
      if (tandc == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every public field is non-null;
      // the RelativeLayout cast can still fail if the root is of another type.
      return new ActivityPhoneNumberBinding((RelativeLayout) rootView, ccp, checkBox, getOtpButton,
          mobileNumber, phoneNumberContainer, tandc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
