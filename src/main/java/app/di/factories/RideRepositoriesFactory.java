/*
 * Builds a RideRepositories object that groups a user repository, a ServiceRepositoryProvider and
 * a configuration repository. The three providers are stored at construction. get() asks each one
 * once, in field order, before newInstance combines the results into a new object.
 */
package app.di.factories;

import app.di.providers2.ServiceRepositoryProvider;
import app.repository.ConfigurationRepository2;
import app.repository.UserRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RideRepositoriesFactory implements Factory<RideRepositories>  {
  /**
   * daoProvider yields the UserRepository2, which becomes the first constructor argument.
   */
  private final Provider<UserRepository2> daoProvider;
  
  /**
   * Resolved second, after the user repository.
   */
  private final Provider<ServiceRepositoryProvider> serviceRepositoryProvider;
  
  private final Provider<ConfigurationRepository2> configurationRepositoryProvider;
  
  public RideRepositoriesFactory(Provider<UserRepository2> userRepositoryProvider, Provider<ServiceRepositoryProvider> serviceRepositoryProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    this.daoProvider = userRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }
  
  public static RideRepositoriesFactory create(Provider<UserRepository2> userRepositoryProvider, Provider<ServiceRepositoryProvider> serviceRepositoryProvider, Provider<ConfigurationRepository2> configurationRepositoryProvider) {
    return new RideRepositoriesFactory(userRepositoryProvider, serviceRepositoryProvider, configurationRepositoryProvider);
  }
  
  /**
   * The user, service, configuration order must match the RideRepositories constructor.
   */
  public static RideRepositories newInstance(UserRepository2 userRepository, ServiceRepositoryProvider serviceRepository, ConfigurationRepository2 configurationRepository) {
    return new RideRepositories(userRepository, serviceRepository, configurationRepository);
  }
  
  @Override
  public RideRepositories get() {
    // Each call builds a new RideRepositories; whether its three members are shared across calls
    // depends on the provider bindings, and a throwing provider stops the later lookups.
    return newInstance(this.daoProvider.get(), this.serviceRepositoryProvider.get(), this.configurationRepositoryProvider.get());
  }
}
