// OPPWA mobile SDK stand-in.
package com.oppwa.mobile.connect.service;

import com.oppwa.mobile.connect.exception.PaymentException;
import com.oppwa.mobile.connect.provider.Connect;
import com.oppwa.mobile.connect.provider.ITransactionListener;
import com.oppwa.mobile.connect.provider.Transaction;

public interface IProviderBinder {
  void initializeProvider(Connect.ProviderMode providerMode) throws PaymentException;
  void submitTransaction(Transaction transaction);
  void addTransactionListener(ITransactionListener listener);
}
