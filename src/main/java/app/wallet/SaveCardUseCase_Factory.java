/*
 * Supplies Dagger with a SaveCardUseCase built from a UserRepository and an auth manager; get()
 * resolves both providers on every call, user repository first, and delegates to newInstance() to
 * build a new use case.
 */
package app.wallet;

import com.gartara.auth_api.AuthManager;

import app.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveCardUseCase_Factory implements Factory<SaveCardUseCase> {
    /**
     * Positional names: provider is the user repository, authProvider the auth manager.
     */
    private final Provider<UserRepository> provider;
    private final Provider<AuthManager> authProvider;

    public SaveCardUseCase_Factory(Provider<UserRepository> userProvider, Provider<AuthManager> authProvider) {
        this.provider = userProvider;
        this.authProvider = authProvider;
    }

    public static SaveCardUseCase_Factory create(Provider<UserRepository> userProvider, Provider<AuthManager> authProvider) {
        return new SaveCardUseCase_Factory(userProvider, authProvider);
    }

    public static SaveCardUseCase newInstance(UserRepository userRepo, AuthManager authManager) {
        return new SaveCardUseCase(userRepo, authManager);
    }

    @Override
    public SaveCardUseCase get() { return newInstance(provider.get(), authProvider.get()); }
}
