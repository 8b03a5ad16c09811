/*
 * Creates a ServiceRepositoryProvider from the ride, send delivery and food repositories. get
 * resolves the three providers in that order on every call and hands them to newInstance, so each
 * call yields a new object. create and the constructor only store the providers.
 */
package app.di.providers2;

import app.repository.FoodRepository;
import app.repository.RideRepository;
import app.repository.SendDeliveryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripleDependencyFactory implements Factory<ServiceRepositoryProvider> {
  private final Provider<RideRepository> dependencyOne;

  private final Provider<SendDeliveryRepository> dependencyTwo;

  private final Provider<FoodRepository> dependencyThree;

  public TripleDependencyFactory(
      Provider<RideRepository> dependencyOne,
      Provider<SendDeliveryRepository> dependencyTwo,
      Provider<FoodRepository> dependencyThree) {
    this.dependencyOne = dependencyOne;
    this.dependencyTwo = dependencyTwo;
    this.dependencyThree = dependencyThree;
  }

  public static TripleDependencyFactory create(
      Provider<RideRepository> dependencyOne,
      Provider<SendDeliveryRepository> dependencyTwo,
      Provider<FoodRepository> dependencyThree) {
    return new TripleDependencyFactory(dependencyOne, dependencyTwo, dependencyThree);
  }

  /**
   * Argument order is ride, send, food; the provider fields dependencyOne to dependencyThree hold
   * the same order.
   */
  public static ServiceRepositoryProvider newInstance(
      RideRepository rideRepository,
      SendDeliveryRepository sendRepository,
      FoodRepository foodRepository) {
    return new ServiceRepositoryProvider(rideRepository, sendRepository, foodRepository);
  }

  @Override
  public ServiceRepositoryProvider get() {
    // Java evaluates these arguments left to right, so a failure in an earlier provider skips the
    // later ones.
    return newInstance(dependencyOne.get(), dependencyTwo.get(), dependencyThree.get());
  }
}
