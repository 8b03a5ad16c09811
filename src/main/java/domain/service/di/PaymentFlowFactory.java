/*
 * Builds GetPromoRewardsUseCase objects from four dependencies: a PromoRepository, a
 * GetLocalUserUseCase, a ConfigurationRepository2 and a NormeDorVehicleUseCase. The constructor
 * and create() only keep the providers. get() resolves all four in that order and passes them to
 * newInstance, which calls the constructor with no member injection afterward. Each get() call
 * produces a new use case.
 */
package domain.service.di;

import app.repository.ConfigurationRepository2;
import app.repository.PromoRepository;

import app.user.GetLocalUserUseCase;

import normedor.domain.NormeDorVehicleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFlowFactory implements Factory<GetPromoRewardsUseCase> {
    private final Provider<PromoRepository> navigatorProvider;

    /**
     * Supplies the GetLocalUserUseCase, which is the second constructor argument.
     */
    private final Provider<GetLocalUserUseCase> paymentRepositoryProvider;

    private final Provider<ConfigurationRepository2> configProvider;

    /**
     * Supplies the NormeDorVehicleUseCase, which is the last constructor argument.
     */
    private final Provider<NormeDorVehicleUseCase> paymentMethodStoreProvider;

    public PaymentFlowFactory(Provider<PromoRepository> navigatorProvider,
            Provider<GetLocalUserUseCase> paymentRepositoryProvider,
            Provider<ConfigurationRepository2> configProvider,
            Provider<NormeDorVehicleUseCase> paymentMethodStoreProvider) {
        this.navigatorProvider = navigatorProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.configProvider = configProvider;
        this.paymentMethodStoreProvider = paymentMethodStoreProvider;
    }

    @Override
    public GetPromoRewardsUseCase get() {
        // All four providers are asked on every call, so any provider that returns new objects
        // each time gives every use case its own copies.
        return newInstance(navigatorProvider.get(), paymentRepositoryProvider.get(), configProvider.get(), paymentMethodStoreProvider.get());
    }

    public static PaymentFlowFactory create(Provider<PromoRepository> navigatorProvider,
            Provider<GetLocalUserUseCase> paymentRepositoryProvider,
            Provider<ConfigurationRepository2> configProvider,
            Provider<NormeDorVehicleUseCase> paymentMethodStoreProvider) {
        return new PaymentFlowFactory(navigatorProvider, paymentRepositoryProvider, configProvider, paymentMethodStoreProvider);
    }

    public static GetPromoRewardsUseCase newInstance(PromoRepository promoRepository,
            GetLocalUserUseCase getLocalUserUseCase,
            ConfigurationRepository2 configurationRepository,
            NormeDorVehicleUseCase normeDorVehicleUseCase) {
        return new GetPromoRewardsUseCase(promoRepository, getLocalUserUseCase, configurationRepository, normeDorVehicleUseCase);
    }
}
