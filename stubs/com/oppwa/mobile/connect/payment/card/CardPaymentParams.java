// OPPWA mobile SDK stand-in: checks that the details can be a card.
package com.oppwa.mobile.connect.payment.card;

import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.exception.PaymentException;
import com.oppwa.mobile.connect.payment.PaymentParams;

public class CardPaymentParams extends PaymentParams {
  public CardPaymentParams(String checkoutId, String brand, String number, String holder,
      String month, String year, String cvv) throws PaymentException {
    // Only the holder and the digit counts are checked here; the OPPWA SDK also validates expiry.
    if (holder == null || holder.isBlank() || !String.valueOf(number).matches("\\d{12,19}")
        || !String.valueOf(cvv).matches("\\d{3,4}")) {
      throw new PaymentException(new PaymentError("Invalid card details"));
    }
  }
}
