// Stand-in for com.chuckerteam.chucker.api.ChuckerInterceptor (Chucker is not served by the package
// registry). Written from this project's caller: it passes each call on unchanged and records its
// method, URL and outcome in the ChuckerCollector.
package com.chuckerteam.chucker.api;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ChuckerInterceptor implements Interceptor {
  private final ChuckerCollector collector;

  public ChuckerInterceptor(Context context, ChuckerCollector collector) {
    this.collector = collector;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    String call = request.method() + " " + request.url();
    try {
      Response response = chain.proceed(request);
      collector.onTransaction(call + " " + response.code());
      return response;
    } catch (IOException e) {
      collector.onTransaction(call + " failed: " + e);
      throw e;
    }
  }
}
