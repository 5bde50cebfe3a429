/*
 * Connects a JavaScript card-payment call to a payment provider service and returns the outcome to
 * the app by opening a URL. The constructor starts and binds ConnectService, and serviceConnection
 * stores the binder and puts the provider in live mode. prepareCheckout builds card payment
 * params, submits a transaction through that binder and registers this module as its listener.
 * transactionCompleted and transactionFailed then open the app's result deep link, the provider's
 * redirect URL or a fail link. The JavaScript callback receives a message only when something goes
 * wrong before submission.
 */
package com.normevia.OppwaPayment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.exception.PaymentException;
import com.oppwa.mobile.connect.payment.BrandsValidation;
import com.oppwa.mobile.connect.payment.CheckoutInfo;
import com.oppwa.mobile.connect.payment.ImagesRequest;
import com.oppwa.mobile.connect.payment.PaymentParams;
import com.oppwa.mobile.connect.payment.card.CardPaymentParams;
import com.oppwa.mobile.connect.provider.Connect;
import com.oppwa.mobile.connect.provider.ITransactionListener;
import com.oppwa.mobile.connect.provider.Transaction;
import com.oppwa.mobile.connect.provider.TransactionType;
import com.oppwa.mobile.connect.service.ConnectService;
import com.oppwa.mobile.connect.service.IProviderBinder;

public class OppwaPaymentModule extends ReactContextBaseJavaModule implements ITransactionListener {

    private Context mApplicationContext;
    private static final String TAG = OppwaPaymentModule.class.getName();
    private Intent bindIntent;
    /**
     * Written by each prepareCheckout call and read later in transactionCompleted, so a second
     * call before completion replaces the values used in the result link.
     */
    private String checkoutID;
    private String paymentBrand;
    /**
     * Null until onServiceConnected runs and again after a disconnect; prepareCheckout refuses to
     * submit while it is null.
     */
    private IProviderBinder binder;

    public OppwaPaymentModule(ReactApplicationContext reactContext) {
        super(reactContext);

        mApplicationContext = reactContext.getApplicationContext();
        Intent connectService = new Intent(mApplicationContext, ConnectService.class);
        mApplicationContext.startService(connectService);
        // Binding is asynchronous, so binder stays null for a short time after construction;
        // starting the service as well keeps it from depending only on this binding.
        mApplicationContext.bindService(connectService, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up under this name.
        return "OppwaPaymentModule";
    }

    @ReactMethod
    public void prepareCheckout(String checkoutId, String brand, String name, String cardNumber, String month, String year, String cvv, final Callback callback) {
        // Stored before anything can fail so the completion callback can rebuild the same result
        // link.
        checkoutID = checkoutId;
        paymentBrand = brand;
        try {
            PaymentParams paymentParams = new CardPaymentParams(checkoutId, brand, cardNumber, name, month, year, cvv);
            paymentParams.setShopperResultUrl("normevia://app/paymentresult/result?checkoutID="+checkoutID+"&paymentBrand="+paymentBrand);
            try {
                Transaction transaction = new Transaction(paymentParams);
                // The check comes after the params are built, so bad card data is reported even
                // when the service is not yet connected.
                if (binder == null) {
                    callback.invoke("Payment service not connected");
                    return;
                }
                binder.submitTransaction(transaction);
                // The outcome arrives through transactionCompleted or transactionFailed below, not
                // through the callback.
                binder.addTransactionListener(this);
            } catch (PaymentException ee) {
                Log.d("*x error ee x*", String.valueOf(ee)); 
                callback.invoke(String.valueOf(ee));
            }
        } catch (PaymentException e) {
            Log.d("*x error e x*", String.valueOf(e));
            callback.invoke(String.valueOf(e));
        }
    }

    @Override
    public void transactionCompleted(Transaction transaction) {
        // A synchronous result is known now, so the app's own result link is opened with the
        // stored ids; otherwise the provider's redirect URL is opened so the payment can continue
        // there.
        if (transaction.getTransactionType() == TransactionType.SYNC) {
            // check the result of synchronous transaction
            Log.d("------------------ ", "check the result of synchronous transaction");
            Intent openURLIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("normevia://app/paymentresult/result?checkoutID="+checkoutID+"&paymentBrand="+paymentBrand));
            // Required because the activity is started from the application context rather than
            // from an activity.
            openURLIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplicationContext.startActivity(openURLIntent);
        } else {
            // wait for the asynchronous transaction callback
            Log.d("------------------ ", "wait for the asynchronous transaction callback");
            Intent openURLIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(transaction.getRedirectUrl()));
            openURLIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplicationContext.startActivity(openURLIntent);
        }
    }

    @Override
    public void transactionFailed(Transaction transaction, PaymentError paymentError) {
        // Handle the error
        Log.d("------------------ ", "Handle the error");
        // The fail link carries no checkout id or brand.
        Intent openURLIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("normevia://app/paymentresult/fail"));
        openURLIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mApplicationContext.startActivity(openURLIntent);
    }

    /**
     * These listener methods do nothing because this module only submits transactions and never
     * requests config, images or brand validation.
     */
    @Override
    public void paymentConfigRequestSucceeded(CheckoutInfo checkoutInfo) {

    }

    @Override
    public void paymentConfigRequestFailed(PaymentError paymentError) {

    }

    @Override
    public void imagesRequestSucceeded(ImagesRequest imagesRequest) {

    }

    @Override
    public void imagesRequestFailed() {

    }

    @Override
    public void brandsValidationRequestSucceeded(BrandsValidation brandsValidation) {

    }

    @Override
    public void brandsValidationRequestFailed(PaymentError paymentError) {

    }
    /**
     * As an instance field it is set before the constructor body runs, so it is ready when
     * bindService receives it.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            binder = (IProviderBinder) service;
            try {
                // Live mode is set as soon as the binder arrives, before prepareCheckout can use
                // it.
                binder.initializeProvider(Connect.ProviderMode.LIVE);
            } catch (PaymentException ee) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Later prepareCheckout calls report "Payment service not connected" until the service
            // connects again.
            binder = null;
        }
    };
}
