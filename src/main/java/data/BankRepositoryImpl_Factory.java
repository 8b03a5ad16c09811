/*
 * Dagger factory for BankRepositoryImpl. It holds one provider per constructor argument, and each
 * get() takes a BanksApi and a WithdrawalApi from them and builds a new repository through
 * newInstance. Callers that already hold both APIs can call newInstance directly.
 */
package data;

import app.repository3.BankRepositoryImpl;
import com.gartara.syberel.data.datasource.remote.BanksApi;
import com.gartara.syberel.data.datasource.remote.WithdrawalApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BankRepositoryImpl_Factory implements Factory<BankRepositoryImpl> {
  private final Provider<BanksApi> banksApiProvider;
  private final Provider<WithdrawalApi> withdrawalApiProvider;

  public BankRepositoryImpl_Factory(Provider<BanksApi> banksApiProvider, Provider<WithdrawalApi> withdrawalApiProvider) {
    this.banksApiProvider = banksApiProvider;
    this.withdrawalApiProvider = withdrawalApiProvider;
  }

  public static BankRepositoryImpl_Factory create(Provider<BanksApi> banksApiProvider, Provider<WithdrawalApi> withdrawalApiProvider) {
    return new BankRepositoryImpl_Factory(banksApiProvider, withdrawalApiProvider);
  }

  public static BankRepositoryImpl newInstance(BanksApi banksApi, WithdrawalApi withdrawalApi) {
    return new BankRepositoryImpl(banksApi, withdrawalApi);
  }

  @Override
  public BankRepositoryImpl get() {
    // The providers are asked in constructor order, banks API first, and each call builds another
    // repository.
    return newInstance(banksApiProvider.get(), withdrawalApiProvider.get());
  }
}
