// React Native stand-in: creates the packages' native modules once.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

public abstract class ReactNativeHost {
  private final Application mApplication;
  private List<NativeModule> mNativeModules;

  protected ReactNativeHost(Application application) {
    mApplication = application;
  }

  protected abstract List<ReactPackage> getPackages();

  /**
   * React Native's host has no such method; this stub builds and caches modules once.
   */
  public List<NativeModule> getNativeModules() {
    if (mNativeModules == null) {
      ReactApplicationContext context = new ReactApplicationContext(mApplication);
      mNativeModules = new ArrayList<>();
      for (ReactPackage reactPackage : getPackages()) {
        mNativeModules.addAll(reactPackage.createNativeModules(context));
      }
    }
    return mNativeModules;
  }
}
