/*
 * Builds a PromoStreamUseCase around the PromoRepository that get() resolves from the single
 * stored provider; each get() call creates a fresh use case.
 */
package domain.service.di;

import app.repository.PromoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationHelperFactory implements Factory<PromoStreamUseCase> {
    private final Provider<PromoRepository> navigatorProvider;

    public NavigationHelperFactory(Provider<PromoRepository> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public PromoStreamUseCase get() {
        return newInstance(navigatorProvider.get());
    }

    public static NavigationHelperFactory create(Provider<PromoRepository> navigatorProvider) {
        return new NavigationHelperFactory(navigatorProvider);
    }

    /**
     * Lets callers that already hold a PromoRepository build the use case without going through a
     * Provider.
     */
    public static PromoStreamUseCase newInstance(PromoRepository promoRepository) {
        return new PromoStreamUseCase(promoRepository);
    }
}
