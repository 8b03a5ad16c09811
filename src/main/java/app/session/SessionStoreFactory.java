/*
 * Produces a BusinessRequestsLoader from the same three dependency types as the approved-requests
 * factory: a GetLocalUserUseCase, a LocalWalletsUseCase and a BusinessTripRepository. Each get()
 * resolves them and passes them positionally to the constructor through newInstance.
 */
package app.session;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.BusinessTripRepository;
import app.user.GetLocalUserUseCase;
import app.wallet8.LocalWalletsUseCase;

public final class SessionStoreFactory implements Factory<BusinessRequestsLoader> {
  private final Provider<GetLocalUserUseCase> sessionProvider;

  private final Provider<LocalWalletsUseCase> storeProvider;

  private final Provider<BusinessTripRepository> tokenProvider;

  public SessionStoreFactory(Provider<GetLocalUserUseCase> sessionProvider,
      Provider<LocalWalletsUseCase> storeProvider,
      Provider<BusinessTripRepository> tokenProvider) {
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.tokenProvider = tokenProvider;
  }

  public static SessionStoreFactory create(Provider<GetLocalUserUseCase> sessionProvider,
      Provider<LocalWalletsUseCase> storeProvider,
      Provider<BusinessTripRepository> tokenProvider) {
    return new SessionStoreFactory(sessionProvider, storeProvider, tokenProvider);
  }

  public static BusinessRequestsLoader newInstance(GetLocalUserUseCase session,
      LocalWalletsUseCase storeProvider, BusinessTripRepository tokenProvider) {
    return new BusinessRequestsLoader(session, storeProvider, tokenProvider);
  }

  @Override
  public BusinessRequestsLoader get() {
    // A fresh BusinessRequestsLoader is built on every call. A provider that throws stops get()
    // before the later providers are resolved.
    return newInstance(sessionProvider.get(), storeProvider.get(), tokenProvider.get());
  }
}
