/*
 * Dagger factory that builds a GetAccountsUseCase around the SavedBankAccountRepository taken from
 * its provider. get() reads the provider and constructs a new use case on every call, and
 * newInstance builds one straight from a repository.
 */
package usecase;

import app.wallet.bank.SavedBankAccountRepository;
import telranex.GetAccountsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetAccountsUseCase_Factory implements Factory<GetAccountsUseCase> {
  private final Provider<SavedBankAccountRepository> accountRepositoryProvider;

  public GetAccountsUseCase_Factory(Provider<SavedBankAccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static GetAccountsUseCase_Factory create(Provider<SavedBankAccountRepository> accountRepositoryProvider) {
    return new GetAccountsUseCase_Factory(accountRepositoryProvider);
  }

  public static GetAccountsUseCase newInstance(SavedBankAccountRepository accountRepository) {
    return new GetAccountsUseCase(accountRepository);
  }

  @Override
  public GetAccountsUseCase get() {
    // Whether the repository is shared between use cases is decided by the provider's binding, not
    // here.
    return newInstance(accountRepositoryProvider.get());
  }
}
