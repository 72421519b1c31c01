/*
 * Shows one plan, passed in through intent extras, and lets the user pay either by a Google Play
 * in-app purchase or through UPI apps, depending on the isIndian flag. onCreate reads the extras
 * first, because the layout choice and the billing setup both depend on them. A confirmed payment
 * from either route reaches subscriptionDataSendToFirebase, which reads the user's node under
 * selected_db and then renews or creates the subscription. Failed, cancelled or pending outcomes
 * go to pending, which records them and may send a notification. Three public handlers open
 * WhatsApp, an email client or Telegram so the user can reach support.
 */
package com.lannebex.forex_signals.ui.subscription;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.lannebex.forex_signals.Maps;
import com.lannebex.forex_signals.MyDatabases;
import com.lannebex.forex_signals.MyFunctions;
import com.lannebex.forex_signals.MyStaticInfo;
import com.lannebex.forex_signals.MyStorage;
import com.lannebex.forex_signals.R;
import com.wangsun.upi.payment.UpiPayment;
import com.wangsun.upi.payment.model.PaymentDetail;
import com.wangsun.upi.payment.model.TransactionDetails;

import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends AppCompatActivity {
	/**
	 * Payee details that Upi_main passes into every PaymentDetail.
	 */
	static final String COMPANY_UPI = "payee@exampleupi";
	static final String COMPANY_NAME = "EXAMPLE COMPANY";
	static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
	String selected_db;
	String selected_product, currency_name;
	String plan;
	String userName;
	BillingClient billingClient;
	/**
	 * Amount from the "price" extra, 0 when that extra is missing. UPI gets it as a string with
	 * ".00" appended, so 499 becomes "499.00".
	 */
	int price;
	int validity;
	boolean isIndian;
	TextView planTV, priceTV, validityTV;
	TextView payment_statusTV;
	final int red = Color.rgb(223, 81, 76);
	final int green = Color.rgb(76, 175, 80);
	/**
	 * Holds the single product ID that billingSetup adds, and is the list used for every SKU
	 * query.
	 */
	final List<String> skuList = new ArrayList<>();
	final String googlePlay_TAG = "googlePlay";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_request);
		// Must run before paymentContainerShow and billingSetup, because they read isIndian and
		// selected_product, which this call fills in.
		init_onCreate();
		paymentContainerShow();
		billingSetup();
		Button upi_pay = findViewById(R.id.upi_pay);

		upi_pay.setOnClickListener(view -> Upi_main());
	}


	private void billingSetup() {
		PurchasesUpdatedListener purchasesUpdatedListener =
				(billingResult, purchases) -> {
					// A successful update sends each purchase to handlePurchase. A null list or
					// any other response code is recorded through pending as the numeric code in
					// text form.
					if (purchases != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						for (Purchase purchase : purchases)
							handlePurchase(purchase);
					} else {
						pending(billingResult.getResponseCode() + "");
						// Cancellation also reaches pending, which receives the code as text and
						// records it without notifying.
						if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) Toast.makeText(this, "Payment canceled", Toast.LENGTH_SHORT).show();
					}
				};

		billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				billingResult.getResponseCode();
			}

			@Override
			public void onBillingServiceDisconnected() {
			}
		});

		skuList.add(selected_product);
		final SkuDetailsParams.Builder params = SkuDetailsParams
				.newBuilder();
		// The builder is configured once. Each click calls build() again, so every query asks for
		// the same single product.
		params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

		// Each click queries product details and launches a billing flow for every returned
		// SkuDetails. The purchase outcome arrives later in purchasesUpdatedListener, not in this
		// callback.
		findViewById(R.id.googlePlayPayment_btn).setOnClickListener(
				view ->
						billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
							// Process the result.
							if (skuDetailsList != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
								for (SkuDetails skuDetails : skuDetailsList) {
									BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
											.setSkuDetails(skuDetails)
											.build();
									BillingResult responseCode = billingClient.launchBillingFlow(this, billingFlowParams);
									Log.d(googlePlay_TAG, "onSkuDetailsResponse: " + responseCode);
								}
							}
						}));

	}

	private void handlePurchase(Purchase purchase) {
try {
	// Only a PURCHASED state with a matching SKU leads to consumption and the Firebase write.
	// Other states, such as pending, fall through without doing anything.
	if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
		if (checkProduct(purchase.getSkus())) {
			ConsumeParams consumeParams = ConsumeParams.newBuilder()
					.setPurchaseToken(purchase.getPurchaseToken())
					.build();
			ConsumeResponseListener listener = (billingResult, s) -> Log.d("handlePurchase", "handlePurchase: " + s);
			// Consumption is asynchronous and its result is only logged. The Firebase write starts
			// right away and does not wait for it.
			billingClient.consumeAsync(consumeParams, listener);
			subscriptionDataSendToFirebase();
		}
	}
}catch (Exception e){
	pending("Some error occurred "+e.getMessage());
}
	}

	// Only the first SKU of the purchase is compared.
	private boolean checkProduct(ArrayList<String> skus) {
		for (String sku : skus) {
			Log.d(googlePlay_TAG, "checkProduct: " + sku);
			return sku.equals(selected_product);
		}
		// Returned when the purchase has no SKUs at all.
		return false;
	}


	public void Upi_main() {
		payment_statusTV.setVisibility(View.VISIBLE);
		// For example, plan "gold" and validity 30 give "gold 30 days Subscription".
		String description = plan + " " + validity + " days Subscription";
		ArrayList<String> upi_list = UpiPayment.getExistingUpiApps(this);
		// The four names are added after the installed apps are detected, so a name can appear
		// twice in the list.
		upi_list.add("paytm");
		upi_list.add("google pay");
		upi_list.add("bhim");
		upi_list.add("phonepe");

		PaymentDetail paymentDetail = new PaymentDetail(COMPANY_UPI, COMPANY_NAME, MERCHANT_ID,
				"tif" + System.currentTimeMillis(), description, price + ".00");
		new UpiPayment(this)
				.setPaymentDetail(paymentDetail)
				.setUpiApps(upi_list)
				.setCallBackListener(new UpiPayment.OnUpiPaymentListener() {
					@Override
					public void onSuccess(TransactionDetails transactionDetails) {
						// The subscription is written before the status text changes.
						subscriptionDataSendToFirebase();
						payment_statusTV.setText("Transaction successful \u20b9 " + price);
						payment_statusTV.setTextColor(green);

					}

					@Override
					public void onSubmitted(TransactionDetails transactionDetails) {
						Toast.makeText(PaymentActivity.this, "transaction pending", Toast.LENGTH_LONG).show();
						payment_statusTV.setText("Transaction pending \u20b9 " + price + "\nPlease contact to our customer executor.");
						payment_statusTV.setTextColor(green);
						// A submitted transaction is shown in green but still recorded as pending,
						// with the transaction details in text form.
						pending("payment pending " + transactionDetails);
					}

					@Override
					public void onError(String error) {
						pending(error);
						payment_statusTV.setText("Transaction failed  \u20b9 " + price + "\nPlease contact to our customer executor.");
						payment_statusTV.setTextColor(red);
					}
				})
				.pay();


	}

	private void paymentContainerShow() {
		CardView payment_container_2 = findViewById(R.id.payment_container_2);
		CardView payment_container_3 = findViewById(R.id.payment_container_3);
		// Shows exactly one of the two payment containers: container 3 when isIndian is true,
		// container 2 otherwise.
		if (isIndian) {
			payment_container_2.setVisibility(View.GONE);
			payment_container_3.setVisibility(View.VISIBLE);
		} else {
			payment_container_2.setVisibility(View.VISIBLE);
			payment_container_3.setVisibility(View.GONE);
		}
	}

	private void init_onCreate() {
		planTV = findViewById(R.id.plan);
		priceTV = findViewById(R.id.price);
		validityTV = findViewById(R.id.validity);
		payment_statusTV = findViewById(R.id.payment_status);
		Intent in = getIntent();
		plan = in.getStringExtra("plan");
		// Missing int extras default to 0 and missing string extras are null. A null plan makes
		// showSuccessDialogBox throw, so it falls back to its toast.
		price = in.getIntExtra("price", 0);
		validity = in.getIntExtra("validity", 0);
		selected_db = in.getStringExtra("selected_db");
		selected_product = in.getStringExtra("selected_product");
		currency_name = in.getStringExtra("currency");
		isIndian = in.getBooleanExtra("isIndian", false);
		planTV.setText(plan);
		priceTV.setText(price + " " + currency_name);
		validityTV.setText(validity + " Days");
		userName = MyStaticInfo.getUserName(this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}


	private void subscriptionDataSendToFirebase() {
		// The daily counter is incremented before the user's node is read, whatever that read
		// finds.
		MyFunctions.DAILY_COUNTER(MyDatabases.BIG_DATA_DAILY_SUBSCRIPTION_DATA);
		Maps maps = new Maps(this,true);
		// A one-shot read of the user's node under selected_db decides whether this is an
		// extension or a new subscription.
		DatabaseReference db = MyStaticInfo.WITH_MOBILE_DB(MyDatabases.ROOT_DB.child(selected_db));
		db.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				boolean exists = snapshot.exists();
try {
	// The record is tagged "Extend" when the node exists and "Fresh" otherwise. Exceptions here
	// are only printed, so the subscription step below still runs.
	maps.records(plan, validity, price, MyDatabases.SUBSCRIBED_USERS_RECORDS, (exists ? "Extend" : "Fresh"));
	MyFunctions.sendNotification(PaymentActivity.this, plan, userName + " subscribed " + validity + " days");
} catch (Exception e) {
	e.printStackTrace();
}

	if (exists) {
		// An extension is written only when price, validity and end are all present. Otherwise
		// nothing is updated and no dialog is shown.
		if (MyStorage.checkSnap(snapshot, "price", "validity", "end")) {
			int priceSnap = MyStorage.getIntSnap(snapshot, "price");
			int validitySnap = MyStorage.getIntSnap(snapshot, "validity");
			long endSnap = MyStorage.getLongSnap(snapshot, "end");

			// Passes the stored end, validity and price along with the new values. Validity is
			// reduced by one, so 30 days becomes 29.
			maps.renew_subscription(endSnap,validitySnap,priceSnap,db,validity-1,price);
			showSuccessDialogBox("You have successfully extended subscription");


		}
	} else {
		// A new subscription also gets validity minus one, for example 29 for a 30-day plan.
		maps.subscribe(plan,validity-1,price,db);
		showSuccessDialogBox("You have successfully subscribed");
	}
			}
			@Override
			public void onCancelled(DatabaseError databaseError) {
				// A cancelled read only shows a toast; no subscription and no pending record is
				// written.
				Toast.makeText(PaymentActivity.this, "Failed", Toast.LENGTH_SHORT).show();
			}
		});

	}

	private void pending(String data) {
		Maps maps = new Maps(this,true);
		// Every call records the plan, price, validity and message, whatever the message is.
		maps.pending(plan,price,validity,data);

		// The notification is skipped for "1", which is the user-cancelled billing code in text
		// form, and for "Payment Canceled.". Every other message notifies.
		if (!(data.equals("1")||data.equals("Payment Canceled."))) {
			MyFunctions.sendNotification(this, plan+" pending", userName + " getting trouble while subscribe plan.\n"+data);
		}
	}

	private void showSuccessDialogBox(String message) {
		try {
			SweetAlertDialog s = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
			// The message ends with the upper-cased plan and the validity, for example "You have
			// successfully subscribed GOLD plan for 30 days ".
			s.setTitleText("Successful")
					.setContentText(message + " " + plan.toUpperCase() + " plan for " + validity + " days ")
					.setConfirmButton("Ok", null)
					.show();
		} catch (Exception e) {
			Toast.makeText(this, "Successful", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	public void go_to_whatsApp(View view) {
		// The chat text carries the user name, the mobile number and the requested plan with its
		// validity.
		String complete_message = "I am using *FOREX SIGNALS* app\n"
				+ userName + "\n"
				+ MyStaticInfo.getMobile() + "\nI want Premium Plan of " + plan + " " + validity + " days plan.";
		String URL = "https://api.whatsapp.com/send?phone=" + "+910000000000" + "&text=" + complete_message;
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(URL));
		startActivity(i);
	}

	public void go_to_email(View view) {
		String mail = "support@company.example";
		Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
		intent.setData(Uri.parse("mailto:")); // only email apps should handle this
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Shown when no installed app handles the mailto intent.
			Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
		}
	}

	public void go_to_telegram(View view) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://telegram.me/" + "ExampleSignalsChannel"));
			startActivity(intent);
		} catch (Exception e) {
			// Any failure to open the channel only shows a generic toast.
			Toast.makeText(this, "Some error occurred", Toast.LENGTH_SHORT).show();
		}
	}

}
