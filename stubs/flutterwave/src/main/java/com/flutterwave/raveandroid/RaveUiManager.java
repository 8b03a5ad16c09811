/*
 * Stand-in for Flutterwave's RaveUiManager (not served by the package registry), written from
 * this project's one caller: a builder of the payment's details that opens RavePayActivity for a
 * result (request code RaveUiManager.REQUEST_CODE) on the calling activity.
 */
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;

public class RaveUiManager {
  /** The request code the caller's onActivityResult checks. */
  public static final int REQUEST_CODE = 4199;

  private final Activity activity;
  private final Intent intent;

  public RaveUiManager(Activity activity) {
    this.activity = activity;
    this.intent = new Intent(activity, RavePayActivity.class);
  }

  private RaveUiManager put(String key, String value) {
    intent.putExtra(key, value);
    return this;
  }

  private RaveUiManager put(String key, boolean value) {
    intent.putExtra(key, value);
    return this;
  }

  public RaveUiManager setAmount(String amount) { return put("amount", amount); }
  public RaveUiManager setCurrency(String currency) { return put("currency", currency); }
  public RaveUiManager setEmail(String email) { return put("email", email); }
  public RaveUiManager setfName(String firstName) { return put("fName", firstName); }
  public RaveUiManager setlName(String lastName) { return put("lName", lastName); }
  public RaveUiManager setPhoneNumber(String phone) { return put("phoneNumber", phone); }
  public RaveUiManager setPublicKey(String key) { return put("publicKey", key); }
  public RaveUiManager setEncryptionKey(String key) { return put("encryptionKey", key); }
  public RaveUiManager setTxRef(String txRef) { return put("txRef", txRef); }
  public RaveUiManager acceptCardPayments(boolean accept) { return put("acceptCard", accept); }
  public RaveUiManager acceptUssdPayments(boolean accept) { return put("acceptUssd", accept); }
  public RaveUiManager allowSaveCardFeature(boolean allow) { return put("saveCard", allow); }
  public RaveUiManager setBarterCountry(String country) { return put("barterCountry", country); }
  public RaveUiManager onStagingEnv(boolean staging) { return put("staging", staging); }
  public RaveUiManager shouldDisplayFee(boolean display) { return put("displayFee", display); }
  public RaveUiManager showStagingLabel(boolean show) { return put("stagingLabel", show); }

  public RaveUiManager withTheme(int theme) {
    intent.putExtra("theme", theme);
    return this;
  }

  /** Opens the payment screen. */
  public void initialize() {
    activity.startActivityForResult(intent, REQUEST_CODE);
  }
}
