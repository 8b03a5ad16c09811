/*
 * Builds BanksListViewModel from a GetBanksUseCase provider for Dagger. create keeps the provider,
 * and each get passes the resolved use case to newInstance, so it returns a new view model every
 * time. newInstance can also be called with a use case directly.
 */
package banks;

import banks.BanksListViewModel;
import telranex.GetBanksUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BanksListViewModel_Factory implements Factory<BanksListViewModel> {
  private final Provider<GetBanksUseCase> getBanksUseCaseProvider;

  public BanksListViewModel_Factory(Provider<GetBanksUseCase> getBanksUseCaseProvider) {
    this.getBanksUseCaseProvider = getBanksUseCaseProvider;
  }

  public static BanksListViewModel_Factory create(Provider<GetBanksUseCase> getBanksUseCaseProvider) {
    return new BanksListViewModel_Factory(getBanksUseCaseProvider);
  }

  public static BanksListViewModel newInstance(GetBanksUseCase getBanksUseCase) {
    return new BanksListViewModel(getBanksUseCase);
  }

  @Override
  public BanksListViewModel get() {
    return newInstance(getBanksUseCaseProvider.get());
  }
}
