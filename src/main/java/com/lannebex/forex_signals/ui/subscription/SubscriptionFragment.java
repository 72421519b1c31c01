/*
 * Shows a subscription screen where the user picks a market plan and a validity period from two
 * spinners, sees the resulting price and continues to PaymentActivity. onCreateView inflates the
 * layout, looks up the views, fills the price table for the user's region through
 * MyStaticInfo.isIndian, wires the spinners and the subscribe button, and starts loading slider
 * images from a database node. The spinner listeners and selection() keep the shared fields plan,
 * validity, price, selected_product and selected_string_db in step with the chosen items, and a
 * button click copies those fields into the payment Intent. onStart fills the four per-market
 * subscription tables each time the fragment becomes visible.
 */
package com.lannebex.forex_signals.ui.subscription;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.lannebex.forex_signals.MyDatabases;
import com.lannebex.forex_signals.MyStaticInfo;
import com.lannebex.forex_signals.R;
import com.lannebex.forex_signals.SubscriptionTableData;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SubscriptionFragment extends Fragment{

    /**
     * Current selection state, written by the spinner listeners and selection() and read when the
     * subscribe button is clicked; validity is a number of days and price is in the unit named by
     * currency_name.
     */
    int validity, price;
    String plan, selected_string_db, selected_product, string_validity, currency_name;

    Spinner planSpinner, validitySpinner;

    /**
     * Price table set by countryDifferentiate; Forex and Commodity both read the unsuffixed
     * fields, while Index and Crypto each have their own four values.
     */
    int one_month, three_month, six_month, twelve_month,
    one_month_index, three_month_index, six_month_index, twelve_month_index,
    one_month_crypto, three_month_crypto, six_month_crypto, twelve_month_crypto;

    /**
     * Start date, end date and remaining days labels for each of the four markets, plus the label
     * showing the selected price.
     */
    TextView f_start_tv, f_end_tv, f_remain_tv, c_start_tv, c_end_tv, c_remain_tv, crypto_start_tv, crypto_end_tv, crypto_remain_tv, index_start_tv, index_end_tv, index_remain_tv, price_tv;
    ImageView pricing_table_img;
    View view;
    Button subscribe_button;
    /**
     * initialize_findViewById replaces it on each view creation.
     */
    SpotsDialog spotsDialog;

    public SubscriptionFragment() {

    }

    /**
     * countryDifferentiate runs after the view lookups, because it sets pricing_table_img, and
     * before the spinners are wired, so the prices and currency_name are already set when
     * selection() first formats the price label.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_subscription, container, false);
        initialize_findViewById();

        countryDifferentiate();

        initialize_spinners();

        go_to_payment_activity();
        slideShowImages();

        return view;
    }
    /**
     * Wires the subscribe button, which shows a progress dialog for a fixed delay and then either
     * opens PaymentActivity with the current selection or shows the crypto notice.
     */
    private void go_to_payment_activity() {

        subscribe_button = view.findViewById(R.id.subscribe_button);
        subscribe_button.setOnClickListener(view1 -> {

            spotsDialog.show();
            Intent intent = new Intent(getContext(), PaymentActivity.class);
            // The bundle is filled at click time, so spinner changes made during the 3000 ms delay
            // do not reach the Intent.
            Bundle bundle = new Bundle();

            bundle.putString("plan", plan);
            bundle.putInt("validity", validity);
            bundle.putInt("price", price);
            bundle.putString("selected_db", selected_string_db);
            bundle.putString("selected_product", selected_product);
            bundle.putString("currency", currency_name);

            // Region is read again from MyStaticInfo here rather than taken from currency_name.
            bundle.putBoolean("isIndian", MyStaticInfo.isIndian(getContext()));

            intent.putExtras(bundle);
            // Example: a non-Indian user (currency USD) with Crypto and 365 Days gets cryptoDialog
            // instead of PaymentActivity; every other combination, including Crypto for 365 days
            // in INR, starts the payment screen.
            new Handler().postDelayed(() -> {
                spotsDialog.dismiss();
                if (currency_name.equals("USD") && plan.equals("Crypto") && validity == 365) {
                    cryptoDialog();
                } else {
                    startActivity(intent);
                }
            }, 3000);
        });
    }
    private void initialize_spinners() {

        // Both spinners take their items from string-array resources, and the listeners below
        // match those item texts literally.
        planSpinner = view.findViewById(R.id.userSubscriptionPlanSpinner);
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(getContext(), R.array.userSubscriptionPlanArray, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        planSpinner.setAdapter(adapter1);
        planSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The label is mapped to a database string; a label not matched by any case leaves
                // selected_string_db at its previous value, or null if nothing matched yet.
                plan = planSpinner.getItemAtPosition(i).toString();

                switch (plan) {
                    case "Forex":
                        selected_string_db = MyDatabases.FOREX_STRING_DB;
                        break;
                    case "Commodity":
                        selected_string_db = MyDatabases.COMMODITY_STRING_DB;
                        break;
                    case "Crypto":
                        selected_string_db = MyDatabases.CRYPTO_STRING_DB;
                        break;
                    case "Index":
                        selected_string_db = MyDatabases.INDEX_STRING_DB;
                        break;

                }
                // selection() reads both spinners' current items, so a change on either spinner
                // refreshes price, product and the price label.
                selection();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        validitySpinner = view.findViewById(R.id.userSubscriptionPlanValidityDaysSpinner);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(getContext(), R.array.userSubscriptionPlanValidityDaysArray, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        validitySpinner.setAdapter(adapter2);
        validitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                string_validity = validitySpinner.getItemAtPosition(i).toString();

                // Converts the label to a day count, for example "90 Days" gives 90; an unmatched
                // label keeps the previous validity.
                switch (string_validity) {
                    case "30 Days":
                        validity = 30;
                        break;
                    case "90 Days":
                        validity = 90;
                        break;
                    case "180 Days":
                        validity = 180;
                        break;
                    case "365 Days":
                        validity = 365;
                        break;
                }

                selection();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Needs the inflated view, so it must run after inflate in onCreateView; views are looked up
     * again on every view creation.
     */
    private void initialize_findViewById() {

        c_start_tv = view.findViewById(R.id.commoditySubscription_startDate);
        c_end_tv = view.findViewById(R.id.commoditySubscription_endDate);
        c_remain_tv = view.findViewById(R.id.commoditySubscription_remainingDays);

        f_start_tv = view.findViewById(R.id.forexSubscription_startDate);
        f_end_tv = view.findViewById(R.id.forexSubscription_endDate);
        f_remain_tv = view.findViewById(R.id.forexSubscription_remainingDays);

        crypto_start_tv = view.findViewById(R.id.cryptoSubscription_startDate);
        crypto_end_tv = view.findViewById(R.id.cryptoSubscription_endDate);
        crypto_remain_tv = view.findViewById(R.id.cryptoSubscription_remainingDays);

        index_start_tv = view.findViewById(R.id.indexSubscription_startDate);
        index_end_tv = view.findViewById(R.id.indexSubscription_endDate);
        index_remain_tv = view.findViewById(R.id.indexSubscription_remainingDays);

        price_tv = view.findViewById(R.id.userSelectedPlanPrice);
        pricing_table_img = view.findViewById(R.id.pricing_table_img);
        spotsDialog = new SpotsDialog(getContext(), R.style.Custom);

    }

    /**
     * Tables are refilled on every start, not only when the view is first created.
     */
    @Override
    public void onStart() {
        super.onStart();
        showSubscriptionTables();
    }

    /**
     * Builds one SubscriptionTableData per market, each given a subscribed-users database
     * reference and that market's three labels; the objects are not stored in this fragment.
     */
    private void showSubscriptionTables() {

        new SubscriptionTableData(MyDatabases.SUBSCRIBED_USERS_FOREX, f_start_tv, f_end_tv, f_remain_tv);
        new SubscriptionTableData(MyDatabases.SUBSCRIBED_USERS_COMMODITY, c_start_tv, c_end_tv, c_remain_tv);
        new SubscriptionTableData(MyDatabases.SUBSCRIBED_USERS_CRYPTO, crypto_start_tv, crypto_end_tv, crypto_remain_tv);
        new SubscriptionTableData(MyDatabases.SUBSCRIBED_USERS_INDEX, index_start_tv, index_end_tv, index_remain_tv);

    }

    /**
     * Reads the slider node once; the callback runs later, when the data arrives, and uses the
     * view field to find the slider.
     */
    public void slideShowImages() {
        MyDatabases.BIG_DATA_SLIDER_1.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                ImageSlider imageSlider = view.findViewById(R.id.image_slideShow);
                List<SlideModel> slideModelList = new ArrayList<>();

                if (snapshot.exists()) {

                    // Each child becomes one slide when it has both a url and a tag.
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {

                        if (snapshot1.child("url").exists() && snapshot1.child("tag").exists()) {

                            String url = Objects.requireNonNull(snapshot1.child("url").getValue()).toString();
                            String tag = Objects.requireNonNull(snapshot1.child("tag").getValue()).toString();

                            // An empty tag adds the image without a caption; any other tag is
                            // passed as the slide's title.
                            if (tag.equals("")) {
                                slideModelList.add(new SlideModel(url));
                            } else {
                                slideModelList.add(new SlideModel(url, tag));
                            }
                        } else {
                            // One child lacking url or tag hides the whole slider, yet the loop
                            // goes on and later valid children are still added to the list.
                            imageSlider.setVisibility(View.GONE);
                        }
                    }
                } else {
                    imageSlider.setVisibility(View.GONE);
                }
                // Runs in every case, so a hidden slider or a missing node still receives a list,
                // possibly an empty one.
                imageSlider.setImageList(slideModelList, false);
            }

            // Read errors are ignored; the slider keeps whatever state the layout gives it.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Sets the region's price table, currency label and pricing image; for example an Indian user
     * gets 1500 INR for 30 days of Forex, everyone else 30 USD.
     */
    public void countryDifferentiate() {

        if (MyStaticInfo.isIndian(getContext())) {
            one_month = 1500;
            three_month = 4050;
            six_month = 7200;
            twelve_month = 12600;

            one_month_index = 2400;
            three_month_index = 6750;
            six_month_index = 12000;
            twelve_month_index = 21000;

            one_month_crypto = 3000;
            three_month_crypto = 8100;
            six_month_crypto = 14400;
            twelve_month_crypto = 25200;

            currency_name = "INR";

            // Failure to set the image is only logged; the prices and currency above are already
            // assigned and still apply.
            try {
                pricing_table_img.setImageResource(R.drawable.ip);
            } catch (Exception e) {
                Log.d("ContentValues", "countryDifferentiate: " + e);
                e.printStackTrace();
            }
        } else {
            // Non-Indian prices are a fixed USD table, for example 252 for 365 days of Forex or
            // Commodity and 420 for 365 days of Crypto.
            one_month = 30;
            three_month = 81;
            six_month = 144;
            twelve_month = 252;

            one_month_index = 40;
            three_month_index = 108;
            six_month_index = 192;
            twelve_month_index = 336;

            one_month_crypto = 50;
            three_month_crypto = 135;
            six_month_crypto = 240;
            twelve_month_crypto = 420;

            currency_name = "USD";

            try {
                pricing_table_img.setImageResource(R.drawable.fp);
            } catch (Exception e) {
                Log.d("ContentValues", "countryDifferentiate: " + e);
                e.printStackTrace();
            }
        }

    }

    /**
     * Picks price and product id from the spinners' current selected items, not from the plan and
     * validity fields, so it gives the same result whichever spinner fired.
     */
    void selection() {

        String validityItem = validitySpinner.getSelectedItem().toString();
        String planSpinnerItem = planSpinner.getSelectedItem().toString();

        // A plan or validity label matched by no case leaves price and selected_product unchanged
        // from the previous call.
        switch (planSpinnerItem) {

            case "Forex":

                switch (validityItem) {
                    case "30 Days":
                        price = one_month;
                        selected_product = "forex_30";
                        break;
                    case "90 Days":
                        price = three_month;
                        selected_product = "forex_90";
                        break;
                    case "180 Days":
                        price = six_month;
                        selected_product = "forex_180";
                        break;
                    case "365 Days":
                        price = twelve_month;
                        selected_product = "forex_365";
                        break;
                    default:
                        break;
                }
                break;

            // Commodity uses the same price fields as Forex and differs only in the product id
            // prefix.
            case "Commodity":

                switch (validityItem) {
                    case "30 Days":
                        price = one_month;
                        selected_product = "commodity_30";
                        break;
                    case "90 Days":
                        price = three_month;
                        selected_product = "commodity_90";
                        break;
                    case "180 Days":
                        price = six_month;
                        selected_product = "commodity_180";
                        break;
                    case "365 Days":
                        price = twelve_month;
                        selected_product = "commodity_365";
                        break;
                    default:
                        break;
                }
                break;
            case "Index":

                switch (validityItem) {
                    case "30 Days":
                        price = one_month_index;
                        selected_product = "index_30";
                        break;
                    case "90 Days":
                        price = three_month_index;
                        selected_product = "index_90";
                        break;
                    case "180 Days":
                        price = six_month_index;
                        selected_product = "index_180";
                        break;
                    case "365 Days":
                        price = twelve_month_index;
                        selected_product = "index_365";
                        break;
                    default:
                        break;
                }
                break;
            case "Crypto":

                switch (validityItem) {
                    case "30 Days":
                        price = one_month_crypto;
                        selected_product = "crypto_30";
                        break;
                    case "90 Days":
                        price = three_month_crypto;
                        selected_product = "crypto_90";
                        break;
                    case "180 Days":
                        price = six_month_crypto;
                        selected_product = "crypto_180";
                        break;
                    case "365 Days":
                        price = twelve_month_crypto;
                        selected_product = "crypto_365";
                        break;
                    default:
                        break;
                }
                break;
        }

        // Example: an Indian user choosing Index for 90 Days gets price 6750, product "index_90"
        // and the label "6750 INR".
        price_tv.setText(price + " " + currency_name);
    }

    /**
     * Shows a warning dialog that tells the user to contact customer support for this plan; its Ok
     * button only dismisses the dialog.
     */
    private void cryptoDialog() {
        new SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Message")
                .setContentText("Please contact to our customer support to get this plan")
                .setConfirmText("Ok")
                .setConfirmClickListener(Dialog::dismiss)
                .show();
    }
}
