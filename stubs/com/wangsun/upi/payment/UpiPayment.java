/*
 * Stand-in for the UPI payment library (not served); payments are not rebuilt, so it answers
 * unpaid. pay() hands the payment to an installed UPI app; with none installed, as here, it ends in
 * onError. Only a test's own call of answer() plays the UPI app's reply.
 */
package com.wangsun.upi.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.wangsun.upi.payment.model.PaymentDetail;
import com.wangsun.upi.payment.model.TransactionDetails;

import java.util.ArrayList;

public class UpiPayment {

    private static UpiPayment waiting;

    private final Activity activity;
    private PaymentDetail paymentDetail;
    private OnUpiPaymentListener listener;

    public UpiPayment(Activity activity) {
        this.activity = activity;
    }

    /** The packages of the installed apps that take a upi://pay address. */
    public static ArrayList<String> getExistingUpiApps(Context context) {
        ArrayList<String> apps = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0)) {
            apps.add(info.activityInfo.packageName);
        }
        return apps;
    }

    public UpiPayment setPaymentDetail(PaymentDetail paymentDetail) {
        this.paymentDetail = paymentDetail;
        return this;
    }

    public UpiPayment setUpiApps(ArrayList<String> upiApps) {
        return this;
    }

    public UpiPayment setCallBackListener(OnUpiPaymentListener listener) {
        this.listener = listener;
        return this;
    }

    public void pay() {
        if (getExistingUpiApps(activity).isEmpty()) {
            listener.onError("No UPI app found, please install one to continue");
            return;
        }
        waiting = this;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paymentDetail.toUri())));
    }

    /** The UPI app's reply to the payment in progress: SUCCESS, SUBMITTED, or a failure. */
    public static void answer(String transactionId, String status) {
        UpiPayment payment = waiting;
        waiting = null;
        TransactionDetails details = new TransactionDetails(transactionId, status);
        if (status.equals("SUCCESS")) payment.listener.onSuccess(details);
        else if (status.equals("SUBMITTED")) payment.listener.onSubmitted(details);
        else payment.listener.onError("Transaction failed: " + status);
    }

    public interface OnUpiPaymentListener {

        void onSuccess(TransactionDetails transactionDetails);

        void onSubmitted(TransactionDetails transactionDetails);

        void onError(String error);
    }
}
