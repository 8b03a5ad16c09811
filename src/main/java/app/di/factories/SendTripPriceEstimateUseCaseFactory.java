/*
 * Builds SendTripPriceEstimateUseCase objects from a SendDeliveryRepository, obtained lazily
 * through a provider so that the repository is not requested until a use case is.
 */
package app.di.factories;

import app.repository.SendDeliveryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendTripPriceEstimateUseCaseFactory implements Factory<SendTripPriceEstimateUseCase>  {
  /**
   * Here coreProvider yields a SendDeliveryRepository, not the RideRepository it carries in the
   * ride factories of this package.
   */
  private final Provider<SendDeliveryRepository> coreProvider;
  
  public SendTripPriceEstimateUseCaseFactory(Provider<SendDeliveryRepository> sendDeliveryRepositoryProvider) {
    this.coreProvider = sendDeliveryRepositoryProvider;
  }
  
  public static SendTripPriceEstimateUseCaseFactory create(Provider<SendDeliveryRepository> sendDeliveryRepositoryProvider) {
    return new SendTripPriceEstimateUseCaseFactory(sendDeliveryRepositoryProvider);
  }
  
  public static SendTripPriceEstimateUseCase newInstance(SendDeliveryRepository sendDeliveryRepository) {
    return new SendTripPriceEstimateUseCase(sendDeliveryRepository);
  }
  
  @Override
  public SendTripPriceEstimateUseCase get() {
    // Returns a new use case on every call.
    return newInstance(this.coreProvider.get());
  }
}
