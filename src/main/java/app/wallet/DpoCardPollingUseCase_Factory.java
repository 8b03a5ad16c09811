package app.wallet;

import app.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DpoCardPollingUseCase per get(), with the UserRepository taken from its provider at
 * call time.
 */
public final class DpoCardPollingUseCase_Factory implements Factory<DpoCardPollingUseCase> {
    private final Provider<UserRepository> provider;

    public DpoCardPollingUseCase_Factory(Provider<UserRepository> userProvider) {
        this.provider = userProvider;
    }

    public static DpoCardPollingUseCase_Factory create(Provider<UserRepository> userProvider) {
        return new DpoCardPollingUseCase_Factory(userProvider);
    }

    /**
     * Direct construction for callers already holding a UserRepository.
     */
    public static DpoCardPollingUseCase newInstance(UserRepository userRepo) {
        return new DpoCardPollingUseCase(userRepo);
    }

    @Override
    public DpoCardPollingUseCase get() { return newInstance(provider.get()); }
}
