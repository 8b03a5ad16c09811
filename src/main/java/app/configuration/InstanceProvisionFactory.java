/*
 * Assembles ConfigurationRepositoryImpl2 from six sources: remote settings, local configuration
 * storage, app settings, far pick-up distance storage, withdraw preferences and permission
 * notification storage. ConfigurationRepositoryImpl2 is the only type this factory produces. Each
 * source is held as a provider, and none is resolved until get, which fetches all six and forwards
 * them through newInstance into the repository constructor.
 */
package app.configuration;

import app.configuration2.AppSettingsRepository;
import app.configuration2.FarPickUpDistanceStorage;
import app.configuration2.LocalConfigurationStorage;
import app.configuration2.PermissionNotificationStorage;
import app.configuration2.RemoteSettingsRepository;
import app.pay.data.WithdrawPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InstanceProvisionFactory implements Factory<ConfigurationRepositoryImpl2> {
  private final Provider<RemoteSettingsRepository> remoteSettingsRepository;

  private final Provider<LocalConfigurationStorage> localConfigurationStorage;

  private final Provider<AppSettingsRepository> appSettingsRepository;

  private final Provider<FarPickUpDistanceStorage> farPickUpDistanceStorage;

  private final Provider<WithdrawPreferences> withdrawPreferences;

  private final Provider<PermissionNotificationStorage> permissionNotificationStorage;

  /**
   * Only stores the six providers, without resolving or checking them, so building this factory
   * touches none of the underlying storages or repositories.
   */
  public InstanceProvisionFactory(Provider<RemoteSettingsRepository> remoteSettingsRepository,
      Provider<LocalConfigurationStorage> localConfigurationStorage,
      Provider<AppSettingsRepository> appSettingsRepository,
      Provider<FarPickUpDistanceStorage> farPickUpDistanceStorage,
      Provider<WithdrawPreferences> withdrawPreferences,
      Provider<PermissionNotificationStorage> permissionNotificationStorage) {
    this.remoteSettingsRepository = remoteSettingsRepository;
    this.localConfigurationStorage = localConfigurationStorage;
    this.appSettingsRepository = appSettingsRepository;
    this.farPickUpDistanceStorage = farPickUpDistanceStorage;
    this.withdrawPreferences = withdrawPreferences;
    this.permissionNotificationStorage = permissionNotificationStorage;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order and returning a
   * new factory each call.
   */
  public static InstanceProvisionFactory create(
      Provider<RemoteSettingsRepository> remoteSettingsRepository,
      Provider<LocalConfigurationStorage> localConfigurationStorage,
      Provider<AppSettingsRepository> appSettingsRepository,
      Provider<FarPickUpDistanceStorage> farPickUpDistanceStorage,
      Provider<WithdrawPreferences> withdrawPreferences,
      Provider<PermissionNotificationStorage> permissionNotificationStorage) {
    return new InstanceProvisionFactory(remoteSettingsRepository, localConfigurationStorage, appSettingsRepository, farPickUpDistanceStorage, withdrawPreferences, permissionNotificationStorage);
  }

  /**
   * Usable without providers when the caller already holds all six dependencies; it passes them
   * unchanged, in the same order, to the ConfigurationRepositoryImpl2 constructor, so this
   * parameter list must track that constructor.
   */
  public static ConfigurationRepositoryImpl2 newInstance(
      RemoteSettingsRepository remoteSettingsRepository,
      LocalConfigurationStorage localConfigurationStorage,
      AppSettingsRepository appSettingsRepository,
      FarPickUpDistanceStorage farPickUpDistanceStorage, WithdrawPreferences withdrawPreferences,
      PermissionNotificationStorage permissionNotificationStorage) {
    return new ConfigurationRepositoryImpl2(remoteSettingsRepository, localConfigurationStorage, appSettingsRepository, farPickUpDistanceStorage, withdrawPreferences, permissionNotificationStorage);
  }

  @Override
  public ConfigurationRepositoryImpl2 get() {
    // Every call resolves all six providers, left to right as listed, and builds a new repository;
    // whether the six dependencies are shared between repositories is decided by the providers,
    // not by this factory.
    return newInstance(remoteSettingsRepository.get(), localConfigurationStorage.get(), appSettingsRepository.get(), farPickUpDistanceStorage.get(), withdrawPreferences.get(), permissionNotificationStorage.get());
  }
}
