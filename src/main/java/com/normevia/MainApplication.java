/*
 * Gives React Native its host, whose package list holds just one OppwaPaymentPackage;
 * getReactNativeHost returns that same host, built along with the application, on every call.
 */
package com.normevia;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.normevia.OppwaPayment.OppwaPaymentPackage;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      return List.of(new OppwaPaymentPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
