/*
 * Builds a MerchantsViewModel for Dagger. The factory holds a provider of GetNewsListUseCase; on
 * each get it asks that provider for a use case and passes it to the view model's constructor
 * through newInstance.
 */
package merchants;

import app.merchants.ui.MerchantsViewModel;
import usecases.news.GetNewsListUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MerchantsViewModelFactory implements Factory<MerchantsViewModel> {
  private final Provider<GetNewsListUseCase> getMerchantsUseCaseProvider;

  public MerchantsViewModelFactory(Provider<GetNewsListUseCase> getMerchantsUseCaseProvider) {
    this.getMerchantsUseCaseProvider = getMerchantsUseCaseProvider;
  }

  public static MerchantsViewModelFactory create(Provider<GetNewsListUseCase> getMerchantsUseCaseProvider) {
    return new MerchantsViewModelFactory(getMerchantsUseCaseProvider);
  }

  public static MerchantsViewModel newInstance(GetNewsListUseCase getMerchantsUseCase) {
    return new MerchantsViewModel(getMerchantsUseCase);
  }

  /**
   * Each call makes a new view model. Whether two view models share one use case depends only on
   * what the provider returns.
   */
  @Override
  public MerchantsViewModel get() {
    return newInstance(getMerchantsUseCaseProvider.get());
  }
}
