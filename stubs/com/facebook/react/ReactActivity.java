// React Native stand-in: the native side of its start only.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {

  protected abstract String getMainComponentName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Unlike React Native, this stub titles the activity with the component name.
    setTitle(getMainComponentName());
    ((ReactApplication) getApplication()).getReactNativeHost().getNativeModules();
  }
}
