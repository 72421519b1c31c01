/* Stand-in for the UPI payment library's PaymentDetail (see UpiPayment): who is paid, what for and how much. */
package com.wangsun.upi.payment.model;

public class PaymentDetail {

    final String vpa, name, payeeMerchantCode, txnRefId, description, amount;

    public PaymentDetail(String vpa, String name, String payeeMerchantCode, String txnRefId, String description, String amount) {
        this.vpa = vpa;
        this.name = name;
        this.payeeMerchantCode = payeeMerchantCode;
        this.txnRefId = txnRefId;
        this.description = description;
        this.amount = amount;
    }

    /** The upi://pay address that a UPI app takes. */
    public String toUri() {
        return "upi://pay?pa=" + vpa + "&pn=" + name + "&mc=" + payeeMerchantCode + "&tr=" + txnRefId
                + "&tn=" + description + "&am=" + amount + "&cu=INR";
    }
}
