/* Stand-in for the UPI payment library's TransactionDetails (see UpiPayment): what the UPI app answered. */
package com.wangsun.upi.payment.model;

public class TransactionDetails {

    final String transactionId, status;

    public TransactionDetails(String transactionId, String status) {
        this.transactionId = transactionId;
        this.status = status;
    }

    @Override
    public String toString() {
        return "TransactionDetails{transactionId=" + transactionId + ", status=" + status + "}";
    }
}
