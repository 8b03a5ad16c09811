/*
 * Assembles a SendMetaDataAndAnalyticsUseCase from five collaborators: a configuration repository,
 * a token use case, a CompositeAnalyticsProvider, a remote flag source and a local-user use case.
 * The factory only stores providers. get() asks each of them once, in constructor order, and
 * passes the results to newInstance, which calls the use case constructor. Nothing is cached here,
 * so each get() builds a new use case.
 */
package app.injection.services;

import analytics.CompositeAnalyticsProvider;

import app.flags.RemoteFlagSource;
import app.repository.ConfigurationRepository2;
import app.user.GetLocalUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiveDependencyFactory implements Factory<SendMetaDataAndAnalyticsUseCase> {
    private final Provider<ConfigurationRepository2> configurationRepositoryProvider;

    /**
     * Supplies the GetTokenUseCase, which newInstance receives under the parameter name
     * getFcmIdUseCase.
     */
    private final Provider<GetTokenUseCase> secondProvider;

    private final Provider<CompositeAnalyticsProvider> analyticsProvider;

    private final Provider<RemoteFlagSource> remoteFlagSourceProvider;

    private final Provider<GetLocalUserUseCase> localUserProvider;

    public FiveDependencyFactory(Provider<ConfigurationRepository2> configurationRepositoryProvider,
            Provider<GetTokenUseCase> secondProvider,
            Provider<CompositeAnalyticsProvider> analyticsProvider,
            Provider<RemoteFlagSource> remoteFlagSourceProvider,
            Provider<GetLocalUserUseCase> localUserProvider) {
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.secondProvider = secondProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteFlagSourceProvider = remoteFlagSourceProvider;
        this.localUserProvider = localUserProvider;
    }

    public static FiveDependencyFactory create(Provider<ConfigurationRepository2> configurationRepositoryProvider,
            Provider<GetTokenUseCase> secondProvider,
            Provider<CompositeAnalyticsProvider> analyticsProvider,
            Provider<RemoteFlagSource> remoteFlagSourceProvider,
            Provider<GetLocalUserUseCase> localUserProvider) {
        return new FiveDependencyFactory(configurationRepositoryProvider, secondProvider, analyticsProvider, remoteFlagSourceProvider, localUserProvider);
    }

    @Override
    public SendMetaDataAndAnalyticsUseCase get() {
        // Arguments are evaluated left to right, so if one provider throws, the later ones are
        // never called and no use case is built.
        return newInstance(configurationRepositoryProvider.get(), secondProvider.get(), analyticsProvider.get(),
            remoteFlagSourceProvider.get(), localUserProvider.get());
    }

    /**
     * Static so that callers already holding the five objects can build the use case without
     * providers. It adds no checks of its own and forwards the arguments in the same order.
     */
    public static SendMetaDataAndAnalyticsUseCase newInstance(
            ConfigurationRepository2 configurationRepository, GetTokenUseCase getFcmIdUseCase,
            CompositeAnalyticsProvider eventsReporterService,
            RemoteFlagSource featureFlagManager,
            GetLocalUserUseCase getLocalUserUseCase) {
        return new SendMetaDataAndAnalyticsUseCase(configurationRepository, getFcmIdUseCase, eventsReporterService, featureFlagManager, getLocalUserUseCase);
    }
}
