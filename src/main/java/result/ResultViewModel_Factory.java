/*
 * Creates ResultViewModel for Dagger with a BusinessHoursUseCase taken from its provider.
 */
package result;

import result.ResultViewModel;
import telranex.BusinessHoursUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResultViewModel_Factory implements Factory<ResultViewModel> {
  private final Provider<BusinessHoursUseCase> businessHoursUseCaseProvider;

  public ResultViewModel_Factory(Provider<BusinessHoursUseCase> businessHoursUseCaseProvider) {
    this.businessHoursUseCaseProvider = businessHoursUseCaseProvider;
  }

  public static ResultViewModel_Factory create(Provider<BusinessHoursUseCase> businessHoursUseCaseProvider) {
    return new ResultViewModel_Factory(businessHoursUseCaseProvider);
  }

  public static ResultViewModel newInstance(BusinessHoursUseCase businessHoursUseCase) {
    return new ResultViewModel(businessHoursUseCase);
  }

  /**
   * Each call makes a new view model. Because ResultViewModel runs the use case in its init, every
   * get also checks business hours straight away.
   */
  @Override
  public ResultViewModel get() {
    return newInstance(businessHoursUseCaseProvider.get());
  }
}
