/*
 * Binds the subscription layout's ScrollView root to eighteen typed child views. For each of four
 * groups (commodity, crypto, forex, index) there are start-date, end-date and remaining-days
 * TextViews. The rest are an ImageSlider, a pricing ImageView, a subscribe Button, a price
 * TextView and two Spinners. Both inflate overloads build R.layout.fragment_subscription and pass
 * it to bind, which resolves every child by id and throws with the name of the first absent one.
 * The private constructor sets each field once.
 */
package com.lannebex.forex_signals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.denzcoskun.imageslider.ImageSlider;
import com.lannebex.forex_signals.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view given to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView commoditySubscriptionEndDate;

  @NonNull
  public final TextView commoditySubscriptionRemainingDays;

  @NonNull
  public final TextView commoditySubscriptionStartDate;

  @NonNull
  public final TextView cryptoSubscriptionEndDate;

  @NonNull
  public final TextView cryptoSubscriptionRemainingDays;

  @NonNull
  public final TextView cryptoSubscriptionStartDate;

  @NonNull
  public final TextView forexSubscriptionEndDate;

  @NonNull
  public final TextView forexSubscriptionRemainingDays;

  @NonNull
  public final TextView forexSubscriptionStartDate;

  /**
   * Typed to the image slider library's class. The view under this id must be that class or a
   * subclass, otherwise bind fails with ClassCastException rather than a missing-id message.
   */
  @NonNull
  public final ImageSlider imageSlideShow;

  @NonNull
  public final TextView indexSubscriptionEndDate;

  @NonNull
  public final TextView indexSubscriptionRemainingDays;

  @NonNull
  public final TextView indexSubscriptionStartDate;

  @NonNull
  public final ImageView pricingTableImg;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TextView userSelectedPlanPrice;

  /**
   * The binding only holds the two spinners and sets no adapter or listener, so the caller must
   * supply those before the spinners show choices.
   */
  @NonNull
  public final Spinner userSubscriptionPlanSpinner;

  @NonNull
  public final Spinner userSubscriptionPlanValidityDaysSpinner;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private FragmentSubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull TextView commoditySubscriptionEndDate,
      @NonNull TextView commoditySubscriptionRemainingDays,
      @NonNull TextView commoditySubscriptionStartDate, @NonNull TextView cryptoSubscriptionEndDate,
      @NonNull TextView cryptoSubscriptionRemainingDays,
      @NonNull TextView cryptoSubscriptionStartDate, @NonNull TextView forexSubscriptionEndDate,
      @NonNull TextView forexSubscriptionRemainingDays,
      @NonNull TextView forexSubscriptionStartDate, @NonNull ImageSlider imageSlideShow,
      @NonNull TextView indexSubscriptionEndDate,
      @NonNull TextView indexSubscriptionRemainingDays,
      @NonNull TextView indexSubscriptionStartDate, @NonNull ImageView pricingTableImg,
      @NonNull Button subscribeButton, @NonNull TextView userSelectedPlanPrice,
      @NonNull Spinner userSubscriptionPlanSpinner,
      @NonNull Spinner userSubscriptionPlanValidityDaysSpinner) {
    this.rootView = rootView;
    this.commoditySubscriptionEndDate = commoditySubscriptionEndDate;
    this.commoditySubscriptionRemainingDays = commoditySubscriptionRemainingDays;
    this.commoditySubscriptionStartDate = commoditySubscriptionStartDate;
    this.cryptoSubscriptionEndDate = cryptoSubscriptionEndDate;
    this.cryptoSubscriptionRemainingDays = cryptoSubscriptionRemainingDays;
    this.cryptoSubscriptionStartDate = cryptoSubscriptionStartDate;
    this.forexSubscriptionEndDate = forexSubscriptionEndDate;
    this.forexSubscriptionRemainingDays = forexSubscriptionRemainingDays;
    this.forexSubscriptionStartDate = forexSubscriptionStartDate;
    this.imageSlideShow = imageSlideShow;
    this.indexSubscriptionEndDate = indexSubscriptionEndDate;
    this.indexSubscriptionRemainingDays = indexSubscriptionRemainingDays;
    this.indexSubscriptionStartDate = indexSubscriptionStartDate;
    this.pricingTableImg = pricingTableImg;
    this.subscribeButton = subscribeButton;
    this.userSelectedPlanPrice = userSelectedPlanPrice;
    this.userSubscriptionPlanSpinner = userSubscriptionPlanSpinner;
    this.userSubscriptionPlanValidityDaysSpinner = userSubscriptionPlanValidityDaysSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters. Attaching is a separate addView, which throws
   * NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eighteen lookups run in the order below, each setting id first. The first null ends the
   * search, and the rest are not searched.
   */
  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.commoditySubscription_endDate;
      TextView commoditySubscriptionEndDate = rootView.findViewById(id);
      if (commoditySubscriptionEndDate == null) {
        break missingId;
      }

      id = R.id.commoditySubscription_remainingDays;
      TextView commoditySubscriptionRemainingDays = rootView.findViewById(id);
      if (commoditySubscriptionRemainingDays == null) {
        break missingId;
      }

      id = R.id.commoditySubscription_startDate;
      TextView commoditySubscriptionStartDate = rootView.findViewById(id);
      if (commoditySubscriptionStartDate == null) {
        break missingId;
      }

      id = R.id.cryptoSubscription_endDate;
      TextView cryptoSubscriptionEndDate = rootView.findViewById(id);
      if (cryptoSubscriptionEndDate == null) {
        break missingId;
      }

      id = R.id.cryptoSubscription_remainingDays;
      TextView cryptoSubscriptionRemainingDays = rootView.findViewById(id);
      if (cryptoSubscriptionRemainingDays == null) {
        break missingId;
      }

      id = R.id.cryptoSubscription_startDate;
      TextView cryptoSubscriptionStartDate = rootView.findViewById(id);
      if (cryptoSubscriptionStartDate == null) {
        break missingId;
      }

      id = R.id.forexSubscription_endDate;
      TextView forexSubscriptionEndDate = rootView.findViewById(id);
      if (forexSubscriptionEndDate == null) {
        break missingId;
      }

      id = R.id.forexSubscription_remainingDays;
      TextView forexSubscriptionRemainingDays = rootView.findViewById(id);
      if (forexSubscriptionRemainingDays == null) {
        break missingId;
      }

      id = R.id.forexSubscription_startDate;
      TextView forexSubscriptionStartDate = rootView.findViewById(id);
      if (forexSubscriptionStartDate == null) {
        break missingId;
      }

      // findViewById takes its result type from the variable, so a view of another class under
      // this id throws ClassCastException at this assignment.
      id = R.id.image_slideShow;
      ImageSlider imageSlideShow = rootView.findViewById(id);
      if (imageSlideShow == null) {
        break missingId;
      }

      id = R.id.indexSubscription_endDate;
      TextView indexSubscriptionEndDate = rootView.findViewById(id);
      if (indexSubscriptionEndDate == null) {
        break missingId;
      }

      id = R.id.indexSubscription_remainingDays;
      TextView indexSubscriptionRemainingDays = rootView.findViewById(id);
      if (indexSubscriptionRemainingDays == null) {
        break missingId;
      }

      id = R.id.indexSubscription_startDate;
      TextView indexSubscriptionStartDate = rootView.findViewById(id);
      if (indexSubscriptionStartDate == null) {
        break missingId;
      }

      id = R.id.pricing_table_img;
      ImageView pricingTableImg = rootView.findViewById(id);
      if (pricingTableImg == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      Button subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.userSelectedPlanPrice;
      TextView userSelectedPlanPrice = rootView.findViewById(id);
      if (userSelectedPlanPrice == null) {
        break missingId;
      }

      id = R.id.userSubscriptionPlanSpinner;
      Spinner userSubscriptionPlanSpinner = rootView.findViewById(id);
      if (userSubscriptionPlanSpinner == null) {
        break missingId;
      }

      id = R.id.userSubscriptionPlanValidityDaysSpinner;
      Spinner userSubscriptionPlanValidityDaysSpinner = rootView.findViewById(id);
      if (userSubscriptionPlanValidityDaysSpinner == null) {
        break missingId;
      }

      // Arguments are positional and thirteen of them are TextViews, so swapping two of them still
      // compiles but binds the wrong view to a field. This order must match the constructor's
      // parameters exactly.
      return new FragmentSubscriptionBinding((ScrollView) rootView, commoditySubscriptionEndDate,
          commoditySubscriptionRemainingDays, commoditySubscriptionStartDate,
          cryptoSubscriptionEndDate, cryptoSubscriptionRemainingDays, cryptoSubscriptionStartDate,
          forexSubscriptionEndDate, forexSubscriptionRemainingDays, forexSubscriptionStartDate,
          imageSlideShow, indexSubscriptionEndDate, indexSubscriptionRemainingDays,
          indexSubscriptionStartDate, pricingTableImg, subscribeButton, userSelectedPlanPrice,
          userSubscriptionPlanSpinner, userSubscriptionPlanValidityDaysSpinner);
    }
    // For example, if only pricing_table_img is absent, thirteen lookups succeed, the break leaves
    // id at R.id.pricing_table_img, and the message ends in ":id/pricing_table_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
