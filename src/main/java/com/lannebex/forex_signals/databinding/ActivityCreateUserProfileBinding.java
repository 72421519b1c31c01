/*
 * Holds typed references to the views of the activity_create_user_profile layout, whose root must
 * be a ScrollView. Either inflate overload inflates the layout and hands its root to bind. bind
 * finds seven views by id in a fixed order and builds an instance only when every one is present;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.lannebex.forex_signals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannebex.forex_signals.R;

public final class ActivityCreateUserProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it is the same view that was passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field and every other public view field are non-null whenever bind returns, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView cityValidationMessage;

  @NonNull
  public final TextView emailValidationMessage;

  @NonNull
  public final TextView nameValidationMessage;

  @NonNull
  public final Button update;

  @NonNull
  public final EditText userCity;

  @NonNull
  public final EditText userEmail;

  @NonNull
  public final EditText userName;

  private ActivityCreateUserProfileBinding(@NonNull ScrollView rootView,
      @NonNull TextView cityValidationMessage, @NonNull TextView emailValidationMessage,
      @NonNull TextView nameValidationMessage, @NonNull Button update,
      @NonNull EditText userCity, @NonNull EditText userEmail, @NonNull EditText userName) {
    this.rootView = rootView;
    this.cityValidationMessage = cityValidationMessage;
    this.emailValidationMessage = emailValidationMessage;
    this.nameValidationMessage = nameValidationMessage;
    this.update = update;
    this.userCity = userCity;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout parameters for the root from its XML
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for, so the parent only
    // supplies layout params and the returned view is the layout root that bind expects; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_create_user_profile, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.city_validation_message;
      TextView cityValidationMessage = rootView.findViewById(id);
      if (cityValidationMessage == null) {
        break missingId;
      }

      id = R.id.email_validation_message;
      TextView emailValidationMessage = rootView.findViewById(id);
      if (emailValidationMessage == null) {
        break missingId;
      }

      id = R.id.name_validation_message;
      TextView nameValidationMessage = rootView.findViewById(id);
      if (nameValidationMessage == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.userCity;
      EditText userCity = rootView.findViewById(id);
      if (userCity == null) {
        break missingId;
      }

      id = R.id.userEmail;
      EditText userEmail = rootView.findViewById(id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all seven lookups succeed, and it throws
      // ClassCastException if the layout root is of another type.
      return new ActivityCreateUserProfileBinding((ScrollView) rootView, cityValidationMessage,
          emailValidationMessage, nameValidationMessage, update, userCity, userEmail, userName);
    }
    // Example: if the first four lookups succeed but userCity is absent, id still holds
    // R.id.userCity here, so that name is reported even if userEmail and userName are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
