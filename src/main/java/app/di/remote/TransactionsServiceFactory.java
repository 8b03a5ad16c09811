/*
 * Supplies a TransactionsService through
 * ServiceFactory.ServiceProvidersModule.provideTransactionsService, fetching a Retrofit instance
 * from the stored provider whenever get() runs. Whether repeated calls share one service depends
 * on what that module method returns.
 */
package app.di.remote;

import com.gartara.wallet_to_mobile_money.data.datasource.remote.TransactionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TransactionsServiceFactory implements Factory<TransactionsService> {
  private final Provider<Retrofit> retrofitProvider;

  public TransactionsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TransactionsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new TransactionsServiceFactory(retrofitProvider);
  }

  public static TransactionsService newInstance(Retrofit retrofit) {
    // Fails with a NullPointerException if the module method yields null, instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(ServiceFactory.ServiceProvidersModule.provideTransactionsService(retrofit));
  }

  @Override
  public TransactionsService get() {
    return newInstance(retrofitProvider.get());
  }
}
