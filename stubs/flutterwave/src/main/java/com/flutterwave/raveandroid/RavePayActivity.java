/*
 * Stand-in for Flutterwave's payment screen (not served by the package registry). No card is
 * charged here. It takes a payment only with one country's pair of its keys (the settings
 * flutterwave.<country>.publicKey and .encryptionKey, which pom.xml sets; a payment with other
 * keys is refused), and answers at once with RESULT_ERROR (unpaid) and the payment's details in
 * the "response" extra, unless a test has set another answer with answerWith().
 */
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RavePayActivity extends Activity {
  public static final int RESULT_SUCCESS = 111;
  public static final int RESULT_ERROR = 222;
  public static final int RESULT_CANCELLED = 333;
  /** Where the real screen would send the payment; nothing is sent by the stand-in. */
  public static final String BASE_URL = "";

  private static int answer = RESULT_ERROR;

  /** For tests only: the result code the next payment screens answer with. */
  public static void answerWith(int resultCode) {
    answer = resultCode;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int result = ownKeys() ? answer : RESULT_ERROR;
    Intent data = new Intent();
    data.putExtra("response", "{\"status\":\"" + (result == RESULT_SUCCESS ? "success" : result == RESULT_ERROR ? "error" : "cancelled")
        + "\",\"message\":\"" + (ownKeys() ? "no card was charged" : "invalid public key")
        + "\",\"txRef\":\"" + getIntent().getStringExtra("txRef") + "\",\"amount\":\"" + getIntent().getStringExtra("amount") + "\"}");
    setResult(result, data);
    finish();
  }

  /** Whether the payment carries one country's public and encryption keys of this stand-in. */
  private boolean ownKeys() {
    String publicKey = getIntent().getStringExtra("publicKey");
    for (String country : new String[] {"ug", "ng"}) {
      String own = System.getProperty("flutterwave." + country + ".publicKey", "");
      if (!own.isEmpty() && own.equals(publicKey)
          && System.getProperty("flutterwave." + country + ".encryptionKey", "").equals(getIntent().getStringExtra("encryptionKey"))) {
        return true;
      }
    }
    return false;
  }
}
