/*
 * Injection wiring for the vehicle use case: create keeps a vehicle repository provider and a
 * configuration repository provider, and get resolves both, vehicle first, and passes them in that
 * order to newInstance.
 */
package normedor.domain;

import vehicles.MultiTierVehicleRepository;

import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NormeDorVehicleUseCase from a vehicle repository and a configuration repository.
 */
public final class ViewModelFactory2 implements Factory<NormeDorVehicleUseCase> {
  private final Provider<MultiTierVehicleRepository> vehicleRepositoryProvider;

  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

  public ViewModelFactory2(
      Provider<MultiTierVehicleRepository> vehicleRepositoryProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static ViewModelFactory2 create(
      Provider<MultiTierVehicleRepository> vehicleRepositoryProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    return new ViewModelFactory2(vehicleRepositoryProvider, configurationRepositoryProvider);
  }

  /**
   * Usable directly when both repositories are already at hand, bypassing the providers entirely.
   */
  public static NormeDorVehicleUseCase newInstance(
      MultiTierVehicleRepository vehicleRepository, ConfigurationRepository2 configurationRepository) {
    return new NormeDorVehicleUseCase(vehicleRepository, configurationRepository);
  }

  @Override
  public NormeDorVehicleUseCase get() {
    // Both providers are consulted on each call, so every get returns a new use case; whether the
    // repositories are shared depends on how those providers are scoped.
    return newInstance(vehicleRepositoryProvider.get(), configurationRepositoryProvider.get());
  }
}
