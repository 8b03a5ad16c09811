/*
 * Assembles a GetSplashInitUseCase from a configuration repository, a BillPaymentsManager and a
 * SetTopUpNotificationUseCase. The providers stay unresolved until get(), which fetches one object
 * from each, in that order, and hands them to newInstance. Because nothing is cached, each get()
 * yields a new use case. ThreeDependencyFactory takes this type as its first dependency.
 */
package app.injection.services;

import app.core3.BillPaymentsManager;
import app.repository.ConfigurationRepository2;

import dagger.internal.Factory;

import topup3.SetTopUpNotificationUseCase;

import javax.inject.Provider;

public final class GetSplashInitUseCaseFactory implements Factory<GetSplashInitUseCase> {
    private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

    private final Provider<BillPaymentsManager> billPaymentsManagerProvider;

    private final Provider<SetTopUpNotificationUseCase> topUpNotificationProvider;

    public GetSplashInitUseCaseFactory(Provider<ConfigurationRepository2> configurationRepositoryProvider,
            Provider<BillPaymentsManager> billPaymentsManagerProvider,
            Provider<SetTopUpNotificationUseCase> topUpNotificationProvider) {
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.billPaymentsManagerProvider = billPaymentsManagerProvider;
        this.topUpNotificationProvider = topUpNotificationProvider;
    }

    public static GetSplashInitUseCaseFactory create(
            Provider<ConfigurationRepository2> configurationRepositoryProvider,
            Provider<BillPaymentsManager> billPaymentsManagerProvider,
            Provider<SetTopUpNotificationUseCase> topUpNotificationProvider) {
        return new GetSplashInitUseCaseFactory(configurationRepositoryProvider, billPaymentsManagerProvider, topUpNotificationProvider);
    }

    @Override
    public GetSplashInitUseCase get() {
        // If any provider throws, the ones after it are not called and get() propagates the
        // exception.
        return newInstance(configurationRepositoryProvider.get(), billPaymentsManagerProvider.get(), topUpNotificationProvider.get());
    }

    /**
     * The third argument is a SetTopUpNotificationUseCase even though the parameter is named
     * topUpManager. It is passed straight to the constructor.
     */
    public static GetSplashInitUseCase newInstance(
            ConfigurationRepository2 configurationRepository, BillPaymentsManager billPaymentsManager,
            SetTopUpNotificationUseCase topUpManager) {
        return new GetSplashInitUseCase(configurationRepository, billPaymentsManager, topUpManager);
    }
}
