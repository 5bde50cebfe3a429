// OPPWA mobile SDK stand-in: reaches no payment server and declines unless a test sets an answer.
package com.oppwa.mobile.connect.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.provider.Connect;
import com.oppwa.mobile.connect.provider.ITransactionListener;
import com.oppwa.mobile.connect.provider.Transaction;
import com.oppwa.mobile.connect.provider.TransactionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class ConnectService extends Service {
  public static TransactionType answer;
  public static String redirectUrl;

  private final Set<ITransactionListener> listeners = new LinkedHashSet<>();

  @Override
  public IBinder onBind(Intent intent) {
    return new ProviderBinder();
  }

  private class ProviderBinder extends Binder implements IProviderBinder {
    /**
     * Empty here; the SDK uses this call to set up the provider for the given mode.
     */
    @Override
    public void initializeProvider(Connect.ProviderMode providerMode) {
    }

    @Override
    public void submitTransaction(Transaction transaction) {
      // Every submission gets the static answer, not a server's reply, delivered later on the main
      // looper.
      new Handler(Looper.getMainLooper()).post(() -> {
        transaction.setAnswer(answer, redirectUrl);
        for (ITransactionListener listener : listeners) {
          if (answer == null) {
            listener.transactionFailed(transaction, new PaymentError("Declined"));
          } else {
            listener.transactionCompleted(transaction);
          }
        }
      });
    }

    @Override
    public void addTransactionListener(ITransactionListener listener) {
      listeners.add(listener);
    }
  }
}
