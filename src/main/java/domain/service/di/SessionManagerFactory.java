/*
 * Builds a GetPromoServicesUseCase from the PromoRepository that get() resolves; the constructor
 * and create() only store the provider.
 */
package domain.service.di;

import app.repository.PromoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<GetPromoServicesUseCase> {
    private final Provider<PromoRepository> navigatorProvider;

    public SessionManagerFactory(Provider<PromoRepository> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public GetPromoServicesUseCase get() {
        return newInstance(navigatorProvider.get());
    }

    public static SessionManagerFactory create(Provider<PromoRepository> navigatorProvider) {
        return new SessionManagerFactory(navigatorProvider);
    }

    /**
     * Calls the constructor directly, so each call, including each get() that goes through it,
     * returns a separate use case.
     */
    public static GetPromoServicesUseCase newInstance(PromoRepository promoRepository) {
        return new GetPromoServicesUseCase(promoRepository);
    }
}
