/*
 * Builds RedeemPromoVoucher objects from a PromoRepository and a CompositeAnalyticsProvider. get()
 * resolves both and passes them straight to the constructor through newInstance, so each get()
 * yields a new instance.
 */
package domain.service.di;

import app.repository.PromoRepository;

import analytics.CompositeAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutCoordinatorFactory implements Factory<RedeemPromoVoucher> {
    /**
     * Supplies the PromoRepository, which is the first constructor argument.
     */
    private final Provider<PromoRepository> navigatorProvider;

    /**
     * Supplies the CompositeAnalyticsProvider, which is passed as the second constructor argument.
     */
    private final Provider<CompositeAnalyticsProvider> loggerProvider;

    public CheckoutCoordinatorFactory(Provider<PromoRepository> navigatorProvider,
            Provider<CompositeAnalyticsProvider> loggerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public RedeemPromoVoucher get() {
        return newInstance(navigatorProvider.get(), loggerProvider.get());
    }

    public static CheckoutCoordinatorFactory create(Provider<PromoRepository> navigatorProvider,
            Provider<CompositeAnalyticsProvider> loggerProvider) {
        return new CheckoutCoordinatorFactory(navigatorProvider, loggerProvider);
    }

    /**
     * Argument order must follow the RedeemPromoVoucher constructor, with the repository first and
     * analytics second.
     */
    public static RedeemPromoVoucher newInstance(PromoRepository promoRepository,
            CompositeAnalyticsProvider compositeAnalyticsProvider) {
        return new RedeemPromoVoucher(promoRepository, compositeAnalyticsProvider);
    }
}
