/*
 * Covers plan prices, the subscription table and UPI payment. openPlans signs in, overrides the
 * stored country and opens the subscription screen. choose sets both spinners by position and
 * reads the price label. subscribe presses the button and returns the started activity, or null if
 * none started. The payment tests start PaymentActivity directly through openPayment and read the
 * database back after idle().
 */
package com.lannebex.forex_signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.lannebex.forex_signals.ui.subscription.PaymentActivity;
import com.wangsun.upi.payment.UpiPayment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SubscriptionTest extends AppTestSupport {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
     */
    private static final long DAY = 86400000L;
    private static final String FOREX_SUBSCRIPTION = "subscribed-users/forex/" + PHONE;

    private MainActivity openPlans(String country) {
        signedInWithProfile(10);
        // Set after signedInWithProfile, so this country is the one the plan screen reads.
        MyStorage.setStringData(context, "user-profile-data", "country", country);
        MainActivity main = MainActivityTest.openMain();
        MainActivityTest.openScreen(main, R.id.nav_subscription);
        return main;
    }

    private static String choose(MainActivity main, int plan, int validity) {
        ((Spinner) main.findViewById(R.id.userSubscriptionPlanSpinner)).setSelection(plan);
        ((Spinner) main.findViewById(R.id.userSubscriptionPlanValidityDaysSpinner)).setSelection(validity);
        idle();
        return ((TextView) main.findViewById(R.id.userSelectedPlanPrice)).getText().toString();
    }

    private static Intent subscribe(MainActivity main) {
        main.findViewById(R.id.subscribe_button).performClick();
        // The started activity is read only after idleFor(3000), so work that the click delays
        // still counts.
        idleFor(3000);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void priceFollowsPlanValidityAndCountry() {
        MainActivity main = openPlans("India");
        // Positions (0,1) in India show "4050 INR" and (2,2) show "12000 INR". Buying (2,2) must
        // send plan "Index", price 12000, validity 180, the index path, product "index_180" and
        // isIndian true. Germany shows USD, for example 81 for (1,1).
        assertEquals("4050 INR", choose(main, 0, 1));
        assertEquals("12000 INR", choose(main, 2, 2));
        Intent payment = subscribe(main);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("Index", payment.getStringExtra("plan"));
        assertEquals(12000, payment.getIntExtra("price", 0));
        assertEquals(180, payment.getIntExtra("validity", 0));
        assertEquals("subscribed-users/index", payment.getStringExtra("selected_db"));
        assertEquals("index_180", payment.getStringExtra("selected_product"));
        assertTrue(payment.getBooleanExtra("isIndian", false));

        main = openPlans("Germany");
        assertEquals("81 USD", choose(main, 1, 1));
    }

    @Test
    public void yearlyCryptoInUsdAsksToContactSupport() {
        MainActivity main = openPlans("Germany");
        // Position (3,3) in Germany shows 420 USD but starts no payment. A dialog sends the user
        // to support instead.
        assertEquals("420 USD", choose(main, 3, 3));
        assertNull(subscribe(main));
        assertTrue(latestDialogText().contains("Please contact to our customer support to get this plan"));
    }

    @Test
    public void tableShowsDaysLeftAndDashesForAnEndedPlan() {
        long now = System.currentTimeMillis();
        // Forex ends 10.5 days after the written server time and shows "10 Days", so the half day
        // is dropped. Index ended two days earlier, so its cells show "-".
        put("small-data/timestamp", now);
        put(FOREX_SUBSCRIPTION + "/start", now - 20 * DAY);
        put(FOREX_SUBSCRIPTION + "/end", now + 10 * DAY + DAY / 2);
        put("subscribed-users/index/" + PHONE + "/start", now - 40 * DAY);
        put("subscribed-users/index/" + PHONE + "/end", now - 2 * DAY);
        MainActivity main = openPlans("India");
        assertEquals("10 Days", ((TextView) main.findViewById(R.id.forexSubscription_remainingDays)).getText().toString());
        assertEquals(MyDates.convertTime(now + 10 * DAY + DAY / 2), ((TextView) main.findViewById(R.id.forexSubscription_endDate)).getText().toString());
        assertEquals("-", ((TextView) main.findViewById(R.id.indexSubscription_remainingDays)).getText().toString());
        assertEquals("-", ((TextView) main.findViewById(R.id.indexSubscription_startDate)).getText().toString());
    }

    private PaymentActivity openPayment(int price, int validity) {
        signedInWithProfile(10);
        // Passes the same extras the plan screen sends, for a forex plan with the given price and
        // days.
        Intent intent = new Intent(context, PaymentActivity.class).putExtra("plan", "Forex").putExtra("price", price)
                .putExtra("validity", validity).putExtra("selected_db", "subscribed-users/forex")
                .putExtra("selected_product", "forex_" + validity).putExtra("currency", "INR").putExtra("isIndian", true);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        idle();
        return payment;
    }

    private void installUpiApp() {
        ResolveInfo upiApp = new ResolveInfo();
        upiApp.activityInfo = new ActivityInfo();
        upiApp.activityInfo.packageName = "in.upi.app";
        upiApp.activityInfo.name = "in.upi.app.Pay";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), upiApp);
    }

    @Test
    public void upiPaymentFailsWithoutAppAndSubscribesWhenTheAppConfirms() {
        PaymentActivity payment = openPayment(1500, 30);
        payment.findViewById(R.id.upi_pay).performClick();
        idle();
        TextView status = payment.findViewById(R.id.payment_status);
        assertTrue(status.getText().toString().startsWith("Transaction failed"));
        // The failed attempt still leaves a pending record with plan and price, but creates no
        // forex subscription.
        DataSnapshot pending = read("subscribed-users/pending").getChildren().iterator().next();
        assertEquals("Forex", pending.child("plan").getValue());
        assertEquals(1500L, pending.child("price").getValue());
        assertTrue(!read(FOREX_SUBSCRIPTION).exists());

        installUpiApp();
        payment.findViewById(R.id.upi_pay).performClick();
        // Feeds a SUCCESS reply with transaction id T100 into the payment flow.
        UpiPayment.answer("T100", "SUCCESS");
        idle();
        assertEquals("Transaction successful \u20b9 1500", status.getText().toString());
        // A 30-day purchase is stored as validity 29 and ends 29 days after
        // MyDates().getTimestamp(). That timestamp is taken here, after the payment, so it must
        // match the value the app used.
        assertEquals(29L, read(FOREX_SUBSCRIPTION + "/validity").getValue());
        assertEquals(1500L, read(FOREX_SUBSCRIPTION + "/price").getValue());
        assertEquals(new MyDates().getTimestamp() + 29 * DAY, read(FOREX_SUBSCRIPTION + "/end").getValue());
        DataSnapshot record = read("subscribed-users/records").getChildren().iterator().next();
        assertEquals("Fresh", record.child("type").getValue());
        assertTrue(latestDialogText().contains("You have successfully subscribed"));
    }

    @Test
    public void renewalAddsDaysAndPriceToTheCurrentPlan() {
        long end = System.currentTimeMillis() + 5 * DAY;
        put(FOREX_SUBSCRIPTION + "/end", end);
        put(FOREX_SUBSCRIPTION + "/validity", 29);
        put(FOREX_SUBSCRIPTION + "/price", 1500);
        PaymentActivity payment = openPayment(4050, 90);
        installUpiApp();
        payment.findViewById(R.id.upi_pay).performClick();
        UpiPayment.answer("T101", "SUCCESS");
        idle();
        // A renewal adds to the current plan. For a 90-day purchase the end moves by 89 days,
        // validity becomes 29 + 89 = 118 and price becomes 1500 + 4050 = 5550.
        assertEquals(end + 89 * DAY, read(FOREX_SUBSCRIPTION + "/end").getValue());
        assertEquals(118L, read(FOREX_SUBSCRIPTION + "/validity").getValue());
        assertEquals(5550L, read(FOREX_SUBSCRIPTION + "/price").getValue());
        assertTrue(latestDialogText().contains("You have successfully extended subscription"));
    }
}
