/*
 * Stand-in for Flutterwave's payment screen (not served by the package registry). No card is
 * charged here: the screen answers at once with RESULT_CANCELLED (unpaid) and the payment's
 * details in the "response" extra, unless a test has set another answer with answerWith().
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

  private static int answer = RESULT_CANCELLED;

  /** For tests only: the result code the next payment screens answer with. */
  public static void answerWith(int resultCode) {
    answer = resultCode;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent data = new Intent();
    data.putExtra("response", "{\"status\":\"" + (answer == RESULT_SUCCESS ? "success" : answer == RESULT_ERROR ? "error" : "cancelled")
        + "\",\"txRef\":\"" + getIntent().getStringExtra("txRef") + "\",\"amount\":\"" + getIntent().getStringExtra("amount") + "\"}");
    setResult(answer, data);
    finish();
  }
}
