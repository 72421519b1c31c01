/*
 * Binds the instructions layout, a ScrollView holding one required TextView, and exposes both
 * through typed members. bind throws with that text view's id name if it is absent, and both
 * inflate overloads go through bind.
 */
package com.lannebex.forex_signals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannebex.forex_signals.R;

public final class FragmentInstructionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView instructionsPara;

  private FragmentInstructionsBinding(@NonNull ScrollView rootView,
      @NonNull TextView instructionsPara) {
    this.rootView = rootView;
    this.instructionsPara = instructionsPara;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters for the root. attachToParent with a null parent
   * makes addView throw NullPointerException.
   */
  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.instructions_para;
      TextView instructionsPara = rootView.findViewById(id);
      if (instructionsPara == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after the text view is found, so a wrong root type
      // fails here with ClassCastException.
      return new FragmentInstructionsBinding((ScrollView) rootView, instructionsPara);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
