/*
 * Builds a LoansProvidersListViewModel for Dagger: the static create wraps a Provider of
 * GetNewsUseCase, and each get asks that provider for a use case and hands it to newInstance.
 */
package zalratia;

import app.zalratia.LoansProvidersListViewModel;
import usecases.news.GetNewsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoansProvidersListViewModelFactory implements Factory<LoansProvidersListViewModel> {
  private final Provider<GetNewsUseCase> getLoansMerchantsProvider;

  public LoansProvidersListViewModelFactory(Provider<GetNewsUseCase> getLoansMerchantsProvider) {
    this.getLoansMerchantsProvider = getLoansMerchantsProvider;
  }

  public static LoansProvidersListViewModelFactory create(Provider<GetNewsUseCase> getLoansMerchantsProvider) {
    return new LoansProvidersListViewModelFactory(getLoansMerchantsProvider);
  }

  public static LoansProvidersListViewModel newInstance(GetNewsUseCase getLoansMerchants) {
    return new LoansProvidersListViewModel(getLoansMerchants);
  }

  @Override
  public LoansProvidersListViewModel get() {
    // Nothing is cached here, so every get call yields a new view model and draws a use case from
    // the provider again.
    return newInstance(getLoansMerchantsProvider.get());
  }
}
