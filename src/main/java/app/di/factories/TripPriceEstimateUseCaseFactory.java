/*
 * Creates TripPriceEstimateUseCase objects from a SendDeliveryRepository, which is resolved
 * through a provider only when get() is called.
 */
package app.di.factories;

import app.repository.SendDeliveryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TripPriceEstimateUseCaseFactory implements Factory<TripPriceEstimateUseCase>  {
  private final Provider<SendDeliveryRepository> coreProvider;
  
  public TripPriceEstimateUseCaseFactory(Provider<SendDeliveryRepository> sendDeliveryRepositoryProvider) {
    this.coreProvider = sendDeliveryRepositoryProvider;
  }
  
  public static TripPriceEstimateUseCaseFactory create(Provider<SendDeliveryRepository> sendDeliveryRepositoryProvider) {
    return new TripPriceEstimateUseCaseFactory(sendDeliveryRepositoryProvider);
  }
  
  /**
   * Builds the use case directly from a repository the caller supplies.
   */
  public static TripPriceEstimateUseCase newInstance(SendDeliveryRepository sendDeliveryRepository) {
    return new TripPriceEstimateUseCase(sendDeliveryRepository);
  }
  
  @Override
  public TripPriceEstimateUseCase get() {
    // Returns a new use case per call, and any provider exception passes through.
    return newInstance(this.coreProvider.get());
  }
}
