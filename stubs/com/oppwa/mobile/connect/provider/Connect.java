// OPPWA mobile SDK stand-in.
package com.oppwa.mobile.connect.provider;

public class Connect {
  /**
   * The SDK also has TEST mode.
   */
  public enum ProviderMode { LIVE }
}
