/*
 * Supplies RealTimeStatusApi for Dagger. Each get resolves a Retrofit and passes it to
 * ApiModule.provideRealTimeStatusApi, and checkNotNullFromProvides throws if the module returns
 * null.
 */
package app.di2;

import com.gartara.data.repository.realtimestatus.data.RealTimeStatusApi;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RealTimeStatusApiFactory implements Factory<RealTimeStatusApi> {
  private final ApiModule module;

  private final Provider<Retrofit> provider;

  public RealTimeStatusApiFactory(ApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RealTimeStatusApi get() {
    // Resolves the provider on every call, so any single shared instance must come from scoping
    // elsewhere.
    return provideRealTimeStatusApi(module, provider.get());
  }

  public static RealTimeStatusApiFactory create(ApiModule module,
      Provider<Retrofit> provider) {
    return new RealTimeStatusApiFactory(module, provider);
  }

  public static RealTimeStatusApi provideRealTimeStatusApi(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRealTimeStatusApi(retrofit));
  }
}
