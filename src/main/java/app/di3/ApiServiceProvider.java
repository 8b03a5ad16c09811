/*
 * Dagger factory for BaseRetrofit: get() resolves an EnvironmentManager, a Gson and an
 * OkHttpClient and passes them with the AppModule to provideBaseRetrofitProvider, whose result is
 * null-checked before it is returned.
 */
package app.di3;

import app.network.BaseRetrofit;

import com.google.gson.Gson;

import core.EnvironmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceProvider implements Factory<BaseRetrofit> {
  private final AppModule module;

  private final Provider<EnvironmentManager> dataSource;

  private final Provider<Gson> gson;

  private final Provider<OkHttpClient> okHttpClient;

  public ApiServiceProvider(
      AppModule module,
      Provider<EnvironmentManager> dataSource,
      Provider<Gson> gson,
      Provider<OkHttpClient> okHttpClient) {
    this.module = module;
    this.dataSource = dataSource;
    this.gson = gson;
    this.okHttpClient = okHttpClient;
  }

  public static ApiServiceProvider create(
      AppModule module,
      Provider<EnvironmentManager> dataSource,
      Provider<Gson> gson,
      Provider<OkHttpClient> okHttpClient) {
    return new ApiServiceProvider(module, dataSource, gson, okHttpClient);
  }

  public static BaseRetrofit provideApiService(
      AppModule instance,
      EnvironmentManager dataSource,
      Gson gson,
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null BaseRetrofit.
    return Preconditions.checkNotNullFromProvides(
        instance.provideBaseRetrofitProvider(dataSource, gson, okHttpClient));
  }

  @Override
  public BaseRetrofit get() {
    // Nothing is cached here; AppComponent2 wraps this factory in DoubleCheck so the client is
    // built once per component.
    return provideApiService(module, dataSource.get(), gson.get(), okHttpClient.get());
  }
}
