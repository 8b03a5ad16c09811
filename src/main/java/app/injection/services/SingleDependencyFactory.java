/*
 * Creates GetTokenUseCase instances from a UserProfileRepository obtained through the stored
 * provider at each get(). FiveDependencyFactory takes this use case as one of its inputs.
 */
package app.injection.services;

import app.repository.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleDependencyFactory implements Factory<GetTokenUseCase> {
    private final Provider<UserProfileRepository> provider;

    public SingleDependencyFactory(Provider<UserProfileRepository> provider) {
        this.provider = provider;
    }

    public static SingleDependencyFactory create(Provider<UserProfileRepository> provider) {
        return new SingleDependencyFactory(provider);
    }

    @Override
    public GetTokenUseCase get() {
        return newInstance(provider.get());
    }

    /**
     * The repository arrives as tokenProvider and is forwarded unchanged to the constructor.
     */
    public static GetTokenUseCase newInstance(UserProfileRepository tokenProvider) {
        return new GetTokenUseCase(tokenProvider);
    }
}
