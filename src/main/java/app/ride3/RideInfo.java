package app.ride3;

import app.ride4.AtlaxRideRepository;
import app.ride4.RideRepository;
import app.ride4.RideRepositoryBase;

/**
 * Member injection of ServiceRepositoryBase: the three trip data sources a service repository reads
 * are set after construction, through the base's setters.
 */
public final class RideInfo {
  private RideInfo() {
  }

  public static void injectRideRepositoryBase(ServiceRepositoryBase<?> instance,
      RideRepositoryBase extraDataSource) {
    instance.setExtraDataSource(extraDataSource);
  }

  public static void injectRideRepository(ServiceRepositoryBase<?> instance,
      RideRepository rideDataSource) {
    instance.setRideDataSource(rideDataSource);
  }

  public static void injectAtlaxRideRepository(ServiceRepositoryBase<?> instance,
      AtlaxRideRepository serviceDataSource) {
    instance.setServiceDataSource(serviceDataSource);
  }
}
