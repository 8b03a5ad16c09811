/*
 * Builds a BusinessTripApprovals from four stored providers, for a GetLocalUserUseCase, a
 * BusinessTripRepository, a BusinessWalletSummaryUseCase and a ConfigurationRepository2. The
 * providers are resolved on each get() and passed positionally to the constructor through
 * newInstance. No member injection follows.
 */
package app.session;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.BusinessTripRepository;
import app.repository.ConfigurationRepository2;
import app.user.GetLocalUserUseCase;
import app.wallet8.BusinessWalletSummaryUseCase;

public final class SessionFactory implements Factory<BusinessTripApprovals> {
  private final Provider<GetLocalUserUseCase> sessionProvider;

  private final Provider<BusinessTripRepository> tokenProvider;

  private final Provider<BusinessWalletSummaryUseCase> configProvider;

  private final Provider<ConfigurationRepository2> clockProvider;

  public SessionFactory(Provider<GetLocalUserUseCase> sessionProvider,
      Provider<BusinessTripRepository> tokenProvider,
      Provider<BusinessWalletSummaryUseCase> configProvider,
      Provider<ConfigurationRepository2> clockProvider) {
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  public static SessionFactory create(Provider<GetLocalUserUseCase> sessionProvider,
      Provider<BusinessTripRepository> tokenProvider,
      Provider<BusinessWalletSummaryUseCase> configProvider,
      Provider<ConfigurationRepository2> clockProvider) {
    return new SessionFactory(sessionProvider, tokenProvider, configProvider, clockProvider);
  }

  /**
   * Parameters reach the BusinessTripApprovals constructor positionally in this order, so a
   * reordering must be mirrored in get().
   */
  public static BusinessTripApprovals newInstance(GetLocalUserUseCase session,
      BusinessTripRepository tokenProvider, BusinessWalletSummaryUseCase configurationProvider,
      ConfigurationRepository2 clock) {
    return new BusinessTripApprovals(session, tokenProvider, configurationProvider, clock);
  }

  @Override
  public BusinessTripApprovals get() {
    // The four providers are resolved left to right on every call. A failure in one stops the
    // rest, and a new BusinessTripApprovals is returned each time.
    return newInstance(sessionProvider.get(), tokenProvider.get(), configProvider.get(), clockProvider.get());
  }
}
