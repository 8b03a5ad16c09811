/*
 * Dagger factory for a Retrofit built by AppModule.provideRetrofit from a Gson alone, without a
 * BaseRetrofit; FeatureComponent uses it to reach ConfigService.
 */
package app.di3;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<Gson> gson;

  public RetrofitProvider(AppModule module, Provider<Gson> gson) {
    this.module = module;
    this.gson = gson;
  }

  public static RetrofitProvider create(AppModule module, Provider<Gson> gson) {
    return new RetrofitProvider(module, gson);
  }

  public static Retrofit provideRetrofit(AppModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(gson));
  }

  @Override
  public Retrofit get() {
    // The Gson is resolved per call; FeatureComponent's cached Gson provider makes it the same
    // instance each time.
    return provideRetrofit(module, gson.get());
  }
}
