/*
 * Supplies Dagger with a WalletUserRefreshUseCase built from a UserRepository and an auth manager;
 * get() resolves both providers on every call, repository first, and hands them to newInstance(),
 * which returns a new use case each time.
 */
package app.wallet;

import com.gartara.auth_api.AuthManager;

import app.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletUserRefreshUseCase_Factory implements Factory<WalletUserRefreshUseCase> {
    /**
     * provider holds the user repository and authProvider the auth manager, matching constructor
     * order.
     */
    private final Provider<UserRepository> provider;
    private final Provider<AuthManager> authProvider;

    public WalletUserRefreshUseCase_Factory(Provider<UserRepository> userProvider, Provider<AuthManager> authProvider) {
        this.provider = userProvider;
        this.authProvider = authProvider;
    }

    public static WalletUserRefreshUseCase_Factory create(Provider<UserRepository> userProvider, Provider<AuthManager> authProvider) {
        return new WalletUserRefreshUseCase_Factory(userProvider, authProvider);
    }

    public static WalletUserRefreshUseCase newInstance(UserRepository userRepo, AuthManager auth) {
        return new WalletUserRefreshUseCase(userRepo, auth);
    }

    @Override
    public WalletUserRefreshUseCase get() { return newInstance(provider.get(), authProvider.get()); }
}
