/*
 * Supplies Dagger with a RefreshWalletInterestUseCase built on a wallet interest manager; each
 * get() resolves the manager from its provider and wraps it in a new use case via newInstance().
 */
package app.wallet;

import com.gartara.wallet_interest_api.WalletInterestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshWalletInterestUseCase_Factory implements Factory<RefreshWalletInterestUseCase> {
    private final Provider<WalletInterestManager> provider;

    public RefreshWalletInterestUseCase_Factory(Provider<WalletInterestManager> managerProvider) {
        this.provider = managerProvider;
    }

    public static RefreshWalletInterestUseCase_Factory create(Provider<WalletInterestManager> managerProvider) {
        return new RefreshWalletInterestUseCase_Factory(managerProvider);
    }

    /**
     * Shared by get() and by callers that already hold a manager.
     */
    public static RefreshWalletInterestUseCase newInstance(WalletInterestManager manager) {
        return new RefreshWalletInterestUseCase(manager);
    }

    @Override
    public RefreshWalletInterestUseCase get() { return newInstance(provider.get()); }
}
