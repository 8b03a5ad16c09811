/*
 * Supplies Dagger with a WalletInterestEnabledUseCase built on a wallet interest manager; get()
 * resolves the manager each time and constructs a new use case through newInstance().
 */
package app.wallet;

import com.gartara.wallet_interest_api.WalletInterestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletInterestEnabledUseCase_Factory implements Factory<WalletInterestEnabledUseCase> {
    private final Provider<WalletInterestManager> provider;

    public WalletInterestEnabledUseCase_Factory(Provider<WalletInterestManager> managerProvider) {
        this.provider = managerProvider;
    }

    public static WalletInterestEnabledUseCase_Factory create(Provider<WalletInterestManager> managerProvider) {
        return new WalletInterestEnabledUseCase_Factory(managerProvider);
    }

    public static WalletInterestEnabledUseCase newInstance(WalletInterestManager manager) {
        return new WalletInterestEnabledUseCase(manager);
    }

    /**
     * No instance is cached here, so repeated calls return distinct objects sharing whatever
     * manager the provider returns.
     */
    @Override
    public WalletInterestEnabledUseCase get() { return newInstance(provider.get()); }
}
