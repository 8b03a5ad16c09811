// Stand-in for com.chuckerteam.chucker.api.ChuckerCollector (Chucker is not served by the package
// registry). Written from this project's caller: it keeps the HTTP calls ChuckerInterceptor
// records, newest last, up to a fixed number, for this process.
package com.chuckerteam.chucker.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChuckerCollector {
  private static final int MAX_TRANSACTIONS = 500;

  private final List<String> transactions = new ArrayList<>();

  public ChuckerCollector(Context context) {}

  synchronized void onTransaction(String summary) {
    transactions.add(summary);
    if (transactions.size() > MAX_TRANSACTIONS) {
      transactions.remove(0);
    }
  }

  /** One line per recorded call: method, URL, then the status code or the failure. */
  public synchronized List<String> getTransactions() {
    return Collections.unmodifiableList(new ArrayList<>(transactions));
  }
}
