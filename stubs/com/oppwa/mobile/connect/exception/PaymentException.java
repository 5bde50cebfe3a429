// OPPWA mobile SDK stand-in.
package com.oppwa.mobile.connect.exception;

public class PaymentException extends Exception {
  public PaymentException(PaymentError error) {
    super(error.message);
  }
}
