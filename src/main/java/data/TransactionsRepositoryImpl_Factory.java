/*
 * Dagger factory for TransactionsRepositoryImpl, whose only dependency is a BanksApi. Each get()
 * asks the provider for one and returns a new repository built by newInstance.
 */
package data;

import app.repository3.TransactionsRepositoryImpl;
import com.gartara.syberel.data.datasource.remote.BanksApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionsRepositoryImpl_Factory implements Factory<TransactionsRepositoryImpl> {
  private final Provider<BanksApi> banksApiProvider;

  public TransactionsRepositoryImpl_Factory(Provider<BanksApi> banksApiProvider) {
    this.banksApiProvider = banksApiProvider;
  }

  public static TransactionsRepositoryImpl_Factory create(Provider<BanksApi> banksApiProvider) {
    return new TransactionsRepositoryImpl_Factory(banksApiProvider);
  }

  public static TransactionsRepositoryImpl newInstance(BanksApi banksApi) {
    return new TransactionsRepositoryImpl(banksApi);
  }

  @Override
  public TransactionsRepositoryImpl get() {
    // Makes one provider lookup and builds one new repository per call.
    return newInstance(banksApiProvider.get());
  }
}
