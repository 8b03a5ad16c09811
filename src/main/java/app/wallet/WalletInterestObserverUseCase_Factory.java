/*
 * Supplies Dagger with a WalletInterestObserverUseCase that depends on a wallet interest manager;
 * create() wraps the provider, and each get() resolves it then and builds a new observer use case
 * via newInstance().
 */
package app.wallet;

import com.gartara.wallet_interest_api.WalletInterestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletInterestObserverUseCase_Factory implements Factory<WalletInterestObserverUseCase> {
    private final Provider<WalletInterestManager> provider;

    public WalletInterestObserverUseCase_Factory(Provider<WalletInterestManager> managerProvider) {
        this.provider = managerProvider;
    }

    public static WalletInterestObserverUseCase_Factory create(Provider<WalletInterestManager> managerProvider) {
        return new WalletInterestObserverUseCase_Factory(managerProvider);
    }

    public static WalletInterestObserverUseCase newInstance(WalletInterestManager manager) {
        return new WalletInterestObserverUseCase(manager);
    }

    /**
     * Exceptions from the provider propagate unchanged to the caller.
     */
    @Override
    public WalletInterestObserverUseCase get() { return newInstance(provider.get()); }
}
