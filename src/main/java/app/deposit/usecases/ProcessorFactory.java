/*
 * Builds GetRemoteWalletsUseCase for Dagger from a FeesApi and a GetCountryIdFromLocalUseCase, the
 * type ConfigFactory produces. The constructor and create only store the two providers.
 */
package app.deposit.usecases;

import pay.api.FeesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessorFactory implements Factory<GetRemoteWalletsUseCase> {
  private final Provider<FeesApi> sourceProvider;

  private final Provider<GetCountryIdFromLocalUseCase> configProvider;

  public ProcessorFactory(Provider<FeesApi> sourceProvider,
      Provider<GetCountryIdFromLocalUseCase> configProvider) {
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  public static ProcessorFactory create(Provider<FeesApi> sourceProvider,
      Provider<GetCountryIdFromLocalUseCase> configProvider) {
    return new ProcessorFactory(sourceProvider, configProvider);
  }

  public static GetRemoteWalletsUseCase newInstance(FeesApi source,
      GetCountryIdFromLocalUseCase config) {
    return new GetRemoteWalletsUseCase(source, config);
  }

  @Override
  public GetRemoteWalletsUseCase get() {
    // The fees API is resolved before the country-id use case, matching the constructor's argument
    // order, and a new use case is built on every call.
    return newInstance(sourceProvider.get(), configProvider.get());
  }
}
