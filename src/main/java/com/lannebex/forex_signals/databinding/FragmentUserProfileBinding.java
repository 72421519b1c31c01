/*
 * Wraps an inflated user profile layout in one object that holds typed references to its four text
 * views and its edit button. Both inflate methods end in bind, which looks up each child once and
 * either builds a complete instance or throws, so no field is ever null.
 */
package com.lannebex.forex_signals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannebex.forex_signals.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayUserCity;

  @NonNull
  public final TextView displayUserEmail;

  @NonNull
  public final TextView displayUserName;

  @NonNull
  public final TextView displayUserPhone;

  @NonNull
  public final Button editProfile;

  private FragmentUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayUserCity, @NonNull TextView displayUserEmail,
      @NonNull TextView displayUserName, @NonNull TextView displayUserPhone,
      @NonNull Button editProfile) {
    this.rootView = rootView;
    this.displayUserCity = displayUserCity;
    this.displayUserEmail = displayUserEmail;
    this.displayUserName = displayUserName;
    this.displayUserPhone = displayUserPhone;
    this.editProfile = editProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the inflater still build layout params for
    // parent. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the first child that was not found.
    int id;
    missingId: {
      id = R.id.displayUserCity;
      TextView displayUserCity = rootView.findViewById(id);
      if (displayUserCity == null) {
        break missingId;
      }

      id = R.id.displayUserEmail;
      TextView displayUserEmail = rootView.findViewById(id);
      if (displayUserEmail == null) {
        break missingId;
      }

      id = R.id.displayUserName;
      TextView displayUserName = rootView.findViewById(id);
      if (displayUserName == null) {
        break missingId;
      }

      id = R.id.displayUserPhone;
      TextView displayUserPhone = rootView.findViewById(id);
      if (displayUserPhone == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      Button editProfile = rootView.findViewById(id);
      if (editProfile == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException.
      return new FragmentUserProfileBinding((LinearLayout) rootView, displayUserCity,
          displayUserEmail, displayUserName, displayUserPhone, editProfile);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
