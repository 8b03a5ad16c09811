/*
 * Builds AccountDetailsViewModel instances from a provider of GetAccountsUseCase. create only
 * stores the provider. get fetches a use case from it and passes it to newInstance, which runs the
 * constructor, so the provider is not touched until get runs.
 */
package accounts;

import accounts.AccountDetailsViewModel;
import telranex.GetAccountsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LastUsedAccountsViewModel_Factory implements Factory<AccountDetailsViewModel> {
  private final Provider<GetAccountsUseCase> getLastUsedAccountsUseCaseProvider;

  public LastUsedAccountsViewModel_Factory(Provider<GetAccountsUseCase> getLastUsedAccountsUseCaseProvider) {
    this.getLastUsedAccountsUseCaseProvider = getLastUsedAccountsUseCaseProvider;
  }

  public static LastUsedAccountsViewModel_Factory create(Provider<GetAccountsUseCase> getLastUsedAccountsUseCaseProvider) {
    return new LastUsedAccountsViewModel_Factory(getLastUsedAccountsUseCaseProvider);
  }

  public static AccountDetailsViewModel newInstance(GetAccountsUseCase getLastUsedAccountsUseCase) {
    return new AccountDetailsViewModel(getLastUsedAccountsUseCase);
  }

  @Override
  public AccountDetailsViewModel get() {
    // Each call builds a new view model. Whether the use case is shared between them depends on
    // how the provider is scoped.
    return newInstance(getLastUsedAccountsUseCaseProvider.get());
  }
}
