/*
 * Registers the payment bridge with React Native by creating one OppwaPaymentModule for each
 * application context and adding no view managers.
 */
package com.normevia.OppwaPayment;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OppwaPaymentPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Creating the module here starts and binds the payment service right away.
        return Arrays.<NativeModule>asList(new OppwaPaymentModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
