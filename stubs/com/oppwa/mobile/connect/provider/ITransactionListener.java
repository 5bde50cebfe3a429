// OPPWA mobile SDK stand-in.
package com.oppwa.mobile.connect.provider;

import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.payment.BrandsValidation;
import com.oppwa.mobile.connect.payment.CheckoutInfo;
import com.oppwa.mobile.connect.payment.ImagesRequest;

public interface ITransactionListener {
  void transactionCompleted(Transaction transaction);
  void transactionFailed(Transaction transaction, PaymentError paymentError);
  void paymentConfigRequestSucceeded(CheckoutInfo checkoutInfo);
  void paymentConfigRequestFailed(PaymentError paymentError);
  void imagesRequestSucceeded(ImagesRequest imagesRequest);
  void imagesRequestFailed();
  void brandsValidationRequestSucceeded(BrandsValidation brandsValidation);
  void brandsValidationRequestFailed(PaymentError paymentError);
}
