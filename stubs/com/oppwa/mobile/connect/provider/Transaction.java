// OPPWA mobile SDK stand-in.
package com.oppwa.mobile.connect.provider;

import com.oppwa.mobile.connect.exception.PaymentException;
import com.oppwa.mobile.connect.payment.PaymentParams;

public class Transaction {
  private TransactionType transactionType;
  private String redirectUrl;

  /**
   * Ignores the params; the SDK's Transaction keeps them, readable through getPaymentParams.
   */
  public Transaction(PaymentParams paymentParams) throws PaymentException {
  }

  public void setAnswer(TransactionType transactionType, String redirectUrl) {
    this.transactionType = transactionType;
    this.redirectUrl = redirectUrl;
  }

  public TransactionType getTransactionType() {
    return transactionType;
  }

  public String getRedirectUrl() {
    return redirectUrl;
  }
}
