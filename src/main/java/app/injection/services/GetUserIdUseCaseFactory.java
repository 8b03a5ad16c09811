/*
 * Builds a GetUserIdUseCase from a UserProfileRepository and a CompositeAnalyticsProvider. get()
 * takes one object from each stored provider, repository first, and passes both to newInstance, so
 * each call gives a fresh use case.
 */
package app.injection.services;

import analytics.CompositeAnalyticsProvider;

import app.repository.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserIdUseCaseFactory implements Factory<GetUserIdUseCase> {
    private final Provider<UserProfileRepository> userProfileRepositoryProvider;

    private final Provider<CompositeAnalyticsProvider> analyticsProvider;

    public GetUserIdUseCaseFactory(Provider<UserProfileRepository> userProfileRepositoryProvider,
            Provider<CompositeAnalyticsProvider> analyticsProvider) {
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static GetUserIdUseCaseFactory create(Provider<UserProfileRepository> userProfileRepositoryProvider,
            Provider<CompositeAnalyticsProvider> analyticsProvider) {
        return new GetUserIdUseCaseFactory(userProfileRepositoryProvider, analyticsProvider);
    }

    @Override
    public GetUserIdUseCase get() {
        return newInstance(userProfileRepositoryProvider.get(), analyticsProvider.get());
    }

    /**
     * The parameter names tokenProvider and eventsReporterService hold the repository and
     * analytics objects. Both are forwarded to the constructor in the same order.
     */
    public static GetUserIdUseCase newInstance(UserProfileRepository tokenProvider,
            CompositeAnalyticsProvider eventsReporterService) {
        return new GetUserIdUseCase(tokenProvider, eventsReporterService);
    }
}
