// OPPWA mobile SDK stand-in.
package com.oppwa.mobile.connect.exception;

public class PaymentError {
  final String message;

  public PaymentError(String message) {
    this.message = message;
  }
}
