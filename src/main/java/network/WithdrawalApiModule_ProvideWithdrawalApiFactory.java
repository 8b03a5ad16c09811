/*
 * Supplies the WithdrawalApi service. Each get takes a Retrofit from its provider and hands it to
 * provideWithdrawalApi, which builds the interface implementation with Retrofit.create. The static
 * method also serves callers that hold a Retrofit of their own.
 */
package network;

import com.gartara.syberel.data.datasource.remote.WithdrawalApi;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WithdrawalApiModule_ProvideWithdrawalApiFactory implements Factory<WithdrawalApi> {
  private final Provider<Retrofit> retrofitProvider;

  public WithdrawalApiModule_ProvideWithdrawalApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WithdrawalApi get() {
    return provideWithdrawalApi(retrofitProvider.get());
  }

  public static WithdrawalApiModule_ProvideWithdrawalApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new WithdrawalApiModule_ProvideWithdrawalApiFactory(retrofitProvider);
  }

  public static WithdrawalApi provideWithdrawalApi(Retrofit retrofit) {
    // checkNotNullFromProvides fails at once on a null result rather than injecting it.
    return Preconditions.checkNotNullFromProvides(retrofit.create(WithdrawalApi.class));
  }
}
