/*
 * Supplies a WithdrawalsService by passing a Retrofit instance to
 * ServiceFactory.ServiceProvidersModule.provideWithdrawalsService. The Retrofit provider is
 * consulted anew on each get().
 */
package app.di.remote;

import com.gartara.wallet_to_mobile_money.data.datasource.remote.WithdrawalsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WithdrawalsServiceFactory implements Factory<WithdrawalsService> {
  private final Provider<Retrofit> retrofitProvider;

  public WithdrawalsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static WithdrawalsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new WithdrawalsServiceFactory(retrofitProvider);
  }

  public static WithdrawalsService newInstance(Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null from provideWithdrawalsService with a
    // NullPointerException, so injected sites never see null.
    return Preconditions.checkNotNullFromProvides(ServiceFactory.ServiceProvidersModule.provideWithdrawalsService(retrofit));
  }

  @Override
  public WithdrawalsService get() {
    return newInstance(retrofitProvider.get());
  }
}
