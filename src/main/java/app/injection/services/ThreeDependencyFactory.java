/*
 * Builds a SplashInitWithAnalyticsUseCase by combining a GetSplashInitUseCase, a
 * CompositeAnalyticsProvider and a SendMetaDataAndAnalyticsUseCase. The first and third are types
 * that other factories in this package also build. get() resolves each provider once, in that
 * order, and passes the three objects to newInstance. Each call yields a new use case.
 */
package app.injection.services;

import analytics.CompositeAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreeDependencyFactory implements Factory<SplashInitWithAnalyticsUseCase> {
    private final Provider<GetSplashInitUseCase> firstProvider;

    private final Provider<CompositeAnalyticsProvider> secondProvider;

    private final Provider<SendMetaDataAndAnalyticsUseCase> thirdProvider;

    public ThreeDependencyFactory(Provider<GetSplashInitUseCase> firstProvider,
            Provider<CompositeAnalyticsProvider> secondProvider,
            Provider<SendMetaDataAndAnalyticsUseCase> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ThreeDependencyFactory create(
            Provider<GetSplashInitUseCase> firstProvider,
            Provider<CompositeAnalyticsProvider> secondProvider,
            Provider<SendMetaDataAndAnalyticsUseCase> thirdProvider) {
        return new ThreeDependencyFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static SplashInitWithAnalyticsUseCase newInstance(
            GetSplashInitUseCase getSplashInitUseCase, CompositeAnalyticsProvider analyticsService,
            SendMetaDataAndAnalyticsUseCase sendMetaDataAndAnalyticsUseCase) {
        return new SplashInitWithAnalyticsUseCase(getSplashInitUseCase, analyticsService, sendMetaDataAndAnalyticsUseCase);
    }

    @Override
    public SplashInitWithAnalyticsUseCase get() {
        // Providers run left to right: splash use case, analytics, then metadata use case. A throw
        // from any of them stops the later ones, and no use case is created.
        return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
