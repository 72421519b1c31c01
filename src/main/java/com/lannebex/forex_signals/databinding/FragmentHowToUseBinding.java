/*
 * Binds the how-to-use layout: a ScrollView root holding three heading and three paragraph
 * TextViews, each exposed as a typed field. Both inflate overloads build
 * R.layout.fragment_how_to_use and pass it to bind. bind first casts the root, then finds the six
 * text views by id in order, and throws with the name of the first one that is absent.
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

public final class FragmentHowToUseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The same object as rootView, because bind assigns it from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final ScrollView howToUseFragment;

  @NonNull
  public final TextView howToUseH1;

  @NonNull
  public final TextView howToUseH2;

  @NonNull
  public final TextView howToUseH3;

  @NonNull
  public final TextView howToUsePara1;

  @NonNull
  public final TextView howToUsePara2;

  @NonNull
  public final TextView howToUsePara3;

  private FragmentHowToUseBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView howToUseFragment, @NonNull TextView howToUseH1,
      @NonNull TextView howToUseH2, @NonNull TextView howToUseH3, @NonNull TextView howToUsePara1,
      @NonNull TextView howToUsePara2, @NonNull TextView howToUsePara3) {
    this.rootView = rootView;
    this.howToUseFragment = howToUseFragment;
    this.howToUseH1 = howToUseH1;
    this.howToUseH2 = howToUseH2;
    this.howToUseH3 = howToUseH3;
    this.howToUsePara1 = howToUsePara1;
    this.howToUsePara2 = howToUsePara2;
    this.howToUsePara3 = howToUsePara3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attachment happens through the addView
    // below. attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_how_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowToUseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The root cast runs before id is first set. A non-ScrollView root fails with
    // ClassCastException and is never reported by id, and every break comes after an assignment,
    // so id is always set when read below.
    missingId: {
      ScrollView howToUseFragment = (ScrollView) rootView;

      id = R.id.how_to_use_h1;
      TextView howToUseH1 = rootView.findViewById(id);
      if (howToUseH1 == null) {
        break missingId;
      }

      id = R.id.how_to_use_h2;
      TextView howToUseH2 = rootView.findViewById(id);
      if (howToUseH2 == null) {
        break missingId;
      }

      id = R.id.how_to_use_h3;
      TextView howToUseH3 = rootView.findViewById(id);
      if (howToUseH3 == null) {
        break missingId;
      }

      id = R.id.how_to_use_para1;
      TextView howToUsePara1 = rootView.findViewById(id);
      if (howToUsePara1 == null) {
        break missingId;
      }

      id = R.id.how_to_use_para2;
      TextView howToUsePara2 = rootView.findViewById(id);
      if (howToUsePara2 == null) {
        break missingId;
      }

      id = R.id.how_to_use_para3;
      TextView howToUsePara3 = rootView.findViewById(id);
      if (howToUsePara3 == null) {
        break missingId;
      }

      return new FragmentHowToUseBinding((ScrollView) rootView, howToUseFragment, howToUseH1,
          howToUseH2, howToUseH3, howToUsePara1, howToUsePara2, howToUsePara3);
    }
    // Lookups run from h1 to para3. If only howToUsePara2 is absent, four views are found, the
    // message names how_to_use_para2, and para3 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
