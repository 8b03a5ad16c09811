/*
 * Injection wiring for vehicle data: create stores two providers, and get resolves the mapping
 * repository first and then the mapping holder, passing both in that order to newInstance.
 */
package normedor.data;

import app.normedor.NormeDorVehicleMappingRepository;
import app.normedor.VehicleMappingHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NormeDorVehicleDataRepository from a mapping repository and a mapping holder.
 */
public final class PairFactory implements Factory<NormeDorVehicleDataRepository> {
  private final Provider<NormeDorVehicleMappingRepository> mappingRepositoryProvider;

  private final Provider<VehicleMappingHolder> mappingHolderProvider;

  public PairFactory(
      Provider<NormeDorVehicleMappingRepository> mappingRepositoryProvider, Provider<VehicleMappingHolder> mappingHolderProvider) {
    this.mappingRepositoryProvider = mappingRepositoryProvider;
    this.mappingHolderProvider = mappingHolderProvider;
  }

  public static PairFactory create(
      Provider<NormeDorVehicleMappingRepository> mappingRepositoryProvider, Provider<VehicleMappingHolder> mappingHolderProvider) {
    return new PairFactory(mappingRepositoryProvider, mappingHolderProvider);
  }

  /**
   * Can be called directly to build the repository from arguments already in hand, with no
   * providers involved.
   */
  public static NormeDorVehicleDataRepository newInstance(
      NormeDorVehicleMappingRepository mappingRepository, VehicleMappingHolder mappingHolder) {
    return new NormeDorVehicleDataRepository(mappingRepository, mappingHolder);
  }

  @Override
  public NormeDorVehicleDataRepository get() {
    // Both providers are asked on every get, so each call yields a new repository, while sharing
    // of its two inputs depends on the providers' own scoping.
    return newInstance(mappingRepositoryProvider.get(), mappingHolderProvider.get());
  }
}
