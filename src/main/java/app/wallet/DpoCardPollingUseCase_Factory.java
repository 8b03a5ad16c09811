/*
 * Supplies Dagger with the card polling use case from wallet8, built on a UserRepository2; each
 * get() resolves that repository from its provider and constructs a new polling use case.
 */
package app.wallet;

import app.wallet8.DpoCardPollingUseCase;
import app.repository.UserRepository2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DpoCardPollingUseCase_Factory implements Factory<DpoCardPollingUseCase> {
    private final Provider<UserRepository2> provider;

    public DpoCardPollingUseCase_Factory(Provider<UserRepository2> userProvider) {
        this.provider = userProvider;
    }

    public static DpoCardPollingUseCase_Factory create(Provider<UserRepository2> userProvider) {
        return new DpoCardPollingUseCase_Factory(userProvider);
    }

    public static DpoCardPollingUseCase newInstance(UserRepository2 userRepo) {
        return new DpoCardPollingUseCase(userRepo);
    }

    /**
     * Exceptions from the provider propagate; nothing is cached.
     */
    @Override
    public DpoCardPollingUseCase get() { return newInstance(provider.get()); }
}
