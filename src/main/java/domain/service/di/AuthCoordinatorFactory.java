/*
 * Builds GetPromosUseCase objects from a PromoRepository and an AuthManager. get() resolves both
 * providers, PromoRepository first, and passes them to newInstance, which calls the constructor
 * directly.
 */
package domain.service.di;

import com.gartara.auth_api.AuthManager;

import app.repository.PromoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthCoordinatorFactory implements Factory<GetPromosUseCase> {
    /**
     * Supplies the PromoRepository that becomes the first constructor argument.
     */
    private final Provider<PromoRepository> navigatorProvider;

    private final Provider<AuthManager> authManagerProvider;

    public AuthCoordinatorFactory(Provider<PromoRepository> navigatorProvider,
            Provider<AuthManager> authManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.authManagerProvider = authManagerProvider;
    }

    @Override
    public GetPromosUseCase get() {
        return newInstance(navigatorProvider.get(), authManagerProvider.get());
    }

    public static AuthCoordinatorFactory create(Provider<PromoRepository> navigatorProvider,
            Provider<AuthManager> authManagerProvider) {
        return new AuthCoordinatorFactory(navigatorProvider, authManagerProvider);
    }

    /**
     * Each call makes a new GetPromosUseCase; this factory does no caching.
     */
    public static GetPromosUseCase newInstance(PromoRepository promoRepository,
            AuthManager authManager) {
        return new GetPromosUseCase(promoRepository, authManager);
    }
}
