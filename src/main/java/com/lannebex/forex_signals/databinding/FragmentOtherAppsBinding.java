/*
 * Binds the other-apps layout, a LinearLayout root with one required ImageView, and exposes both
 * through typed members. Both inflate overloads pass the inflated tree to bind, which throws with
 * the image view's id name if it is absent.
 */
package com.lannebex.forex_signals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannebex.forex_signals.R;

public final class FragmentOtherAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView app1;

  private FragmentOtherAppsBinding(@NonNull LinearLayout rootView, @NonNull ImageView app1) {
    this.rootView = rootView;
    this.app1 = app1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters. attachToParent with a null parent makes addView
   * throw NullPointerException.
   */
  @NonNull
  public static FragmentOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_other_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherAppsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app1;
      ImageView app1 = rootView.findViewById(id);
      if (app1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after app1 was already
      // found.
      return new FragmentOtherAppsBinding((LinearLayout) rootView, app1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
