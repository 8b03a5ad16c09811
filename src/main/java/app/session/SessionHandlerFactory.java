/*
 * Produces an ApprovedBusinessRequests by resolving three stored providers, for a
 * GetLocalUserUseCase, a LocalWalletsUseCase and a BusinessTripRepository, on each get(). It
 * passes them in that order to the constructor through newInstance, with no member injection
 * afterwards.
 */
package app.session;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.BusinessTripRepository;
import app.user.GetLocalUserUseCase;
import app.wallet8.LocalWalletsUseCase;

public final class SessionHandlerFactory implements Factory<ApprovedBusinessRequests> {
  private final Provider<GetLocalUserUseCase> sessionProvider;

  private final Provider<LocalWalletsUseCase> handlerProvider;

  private final Provider<BusinessTripRepository> tokenProvider;

  public SessionHandlerFactory(Provider<GetLocalUserUseCase> sessionProvider,
      Provider<LocalWalletsUseCase> handlerProvider,
      Provider<BusinessTripRepository> tokenProvider) {
    this.sessionProvider = sessionProvider;
    this.handlerProvider = handlerProvider;
    this.tokenProvider = tokenProvider;
  }

  public static SessionHandlerFactory create(Provider<GetLocalUserUseCase> sessionProvider,
      Provider<LocalWalletsUseCase> handlerProvider,
      Provider<BusinessTripRepository> tokenProvider) {
    return new SessionHandlerFactory(sessionProvider, handlerProvider, tokenProvider);
  }

  public static ApprovedBusinessRequests newInstance(GetLocalUserUseCase session,
      LocalWalletsUseCase handlerProvider, BusinessTripRepository tokenProvider) {
    return new ApprovedBusinessRequests(session, handlerProvider, tokenProvider);
  }

  @Override
  public ApprovedBusinessRequests get() {
    // Each call resolves all three providers left to right and builds a new
    // ApprovedBusinessRequests, so no instance is shared between calls here.
    return newInstance(sessionProvider.get(), handlerProvider.get(), tokenProvider.get());
  }
}
