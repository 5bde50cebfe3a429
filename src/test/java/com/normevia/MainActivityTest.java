/*
 * Runs MainActivity under Robolectric with ConnectService bound, then makes payments through the
 * app's first native module and checks which link, if any, each answer opens. The static answer on
 * ConnectService picks the outcome: null declines, SYNC completes and ASYNC redirects.
 * ConnectService answers in a task posted to the main looper, so each payment idles that looper
 * before reading the started activity.
 */
package com.normevia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import com.normevia.OppwaPayment.OppwaPaymentModule;
import com.oppwa.mobile.connect.provider.TransactionType;
import com.oppwa.mobile.connect.service.ConnectService;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private static final String CARD = "4200000000000000";
  private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
  private Intent launch;
  private MainActivity activity;
  /**
   * Counts callback calls; JUnit makes a new instance for each test, so this starts at zero every
   * time.
   */
  private int calls;

  @Before
  public void start() {
    // Makes bindService to ConnectService connect to the binder from ConnectService's own onBind,
    // so the payment module gets a working provider binder.
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ConnectService.class),
        Robolectric.setupService(ConnectService.class).onBind(null));
    launch = app.getPackageManager().getLaunchIntentForPackage("com.normevia");
    activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    // Runs work posted during startup, such as delivering the bound service, before any test goes
    // on.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private Intent pay(String name, String cardNumber, String cvv) {
    ((OppwaPaymentModule) app.getReactNativeHost().getNativeModules().get(0)).prepareCheckout("c1", "VISA", name, cardNumber, "12", "2030", cvv, args -> calls++);
    shadowOf(Looper.getMainLooper()).idle();
    // Null when the payment opened nothing.
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void startsAsTheLauncherDoes() {
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    // ReactActivity sets the title from getMainComponentName.
    assertEquals("Normevia", activity.getTitle());
    assertEquals(ConnectService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
  }

  @Test
  public void eachPaymentOpensTheLinkOfItsAnswer() {
    // answer is still null here, so the transaction fails and the fail link opens.
    assertEquals("normevia://app/paymentresult/fail", pay("Ann", CARD, "123").getDataString());
    ConnectService.answer = TransactionType.SYNC;
    Intent link = pay("Ann", CARD, "123");
    assertEquals("normevia://app/paymentresult/result?checkoutID=c1&paymentBrand=VISA", link.getDataString());
    // The result link must route back into MainActivity.
    assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    ConnectService.answer = TransactionType.ASYNC;
    ConnectService.redirectUrl = "https://bank.test/3ds";
    assertEquals("https://bank.test/3ds", pay("Ann", CARD, "123").getDataString());
    // The redirect was the only activity that payment started.
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void whatCantBePaidOpensNothingAndIsAnswered() {
    // A blank holder, 11 digits and a 2-digit CVV each fail CardPaymentParams' checks.
    assertNull(pay(" ", CARD, "123"));
    assertNull(pay("Ann", "42000000000", "123"));
    assertNull(pay("Ann", CARD, "12"));
    // Simulates losing the ConnectService connection; after that even a valid payment opens
    // nothing.
    shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(null);
    assertNull(pay("Ann", CARD, "123"));
    // Each of the four refused payments still called back once.
    assertEquals(4, calls);
  }
}
