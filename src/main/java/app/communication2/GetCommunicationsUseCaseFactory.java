/*
 * Builds GetCommunicationsUseCase objects from three injected providers: the communication
 * repository, the configuration repository and the analytics provider. The constructor and create
 * only store the providers, so nothing is resolved until get runs. get pulls one value from each
 * provider and hands them to newInstance, which callers holding ready objects can also call
 * directly.
 */
package app.communication2;

import analytics.CompositeAnalyticsProvider;
import app.repository.CommunicationRepository;
import app.repository.ConfigurationRepository2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCommunicationsUseCaseFactory implements Factory<GetCommunicationsUseCase> {
  private final Provider<CommunicationRepository> communicationRepository;

  private final Provider<ConfigurationRepository2> configurationRepository;

  private final Provider<CompositeAnalyticsProvider> compositeAnalyticsProvider;

  public GetCommunicationsUseCaseFactory(Provider<CommunicationRepository> communicationRepository,
      Provider<ConfigurationRepository2> configurationRepository,
      Provider<CompositeAnalyticsProvider> compositeAnalyticsProvider) {
    this.communicationRepository = communicationRepository;
    this.configurationRepository = configurationRepository;
    this.compositeAnalyticsProvider = compositeAnalyticsProvider;
  }

  public static GetCommunicationsUseCaseFactory create(Provider<CommunicationRepository> communicationRepository,
      Provider<ConfigurationRepository2> configurationRepository,
      Provider<CompositeAnalyticsProvider> compositeAnalyticsProvider) {
    return new GetCommunicationsUseCaseFactory(communicationRepository, configurationRepository, compositeAnalyticsProvider);
  }

  /**
   * Forwards the arguments unchanged and in the same order to the use case constructor, so these
   * parameters must stay aligned with it.
   */
  public static GetCommunicationsUseCase newInstance(
      CommunicationRepository communicationRepository,
      ConfigurationRepository2 configurationRepository,
      CompositeAnalyticsProvider compositeAnalyticsProvider) {
    return new GetCommunicationsUseCase(communicationRepository, configurationRepository, compositeAnalyticsProvider);
  }

  @Override
  public GetCommunicationsUseCase get() {
    // Each call constructs a new use case, and Java evaluates the arguments left to right, so the
    // providers are queried in field order; a null provider fails here with NullPointerException.
    return newInstance(communicationRepository.get(), configurationRepository.get(), compositeAnalyticsProvider.get());
  }
}
