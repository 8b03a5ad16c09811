/*
 * Provides the BanksApi Retrofit service to Dagger. get takes a Retrofit from its provider and
 * passes it to provideBanksApi, which has Retrofit create the interface's implementation. Callers
 * that already hold a Retrofit can call provideBanksApi directly.
 */
package network;

import com.gartara.syberel.data.datasource.remote.BanksApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BanksApiModule_ProvideBanksApiFactory implements Factory<BanksApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BanksApiModule_ProvideBanksApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BanksApi get() {
    return provideBanksApi(retrofitProvider.get());
  }

  public static BanksApiModule_ProvideBanksApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BanksApiModule_ProvideBanksApiFactory(retrofitProvider);
  }

  public static BanksApi provideBanksApi(Retrofit retrofit) {
    // If create returns null, checkNotNullFromProvides throws instead of letting null into the
    // graph.
    return Preconditions.checkNotNullFromProvides(retrofit.create(BanksApi.class));
  }
}
