/*
 * Produces a GetRecentBillsUseCase from an AgentBillsService and WalletDependencies, where the
 * GetBillUseCase in DetailsPresenterFactory needs only the bills service. Each get() resolves both
 * providers and creates a new use case.
 */
package app.domain.inject;

import app.agent.bills.AgentBillsService;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.wallet10.WalletDependencies;

public final class ValidatorFactory implements Factory<GetRecentBillsUseCase> {
    private final Provider<AgentBillsService> storeProvider;
    private final Provider<WalletDependencies> clientProvider;

    public ValidatorFactory(Provider<AgentBillsService> storeProvider,
                            Provider<WalletDependencies> clientProvider) {
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
    }

    public static ValidatorFactory create(Provider<AgentBillsService> storeProvider,
                                          Provider<WalletDependencies> clientProvider) {
        return new ValidatorFactory(storeProvider, clientProvider);
    }

    /**
     * The store comes first and the client second, matching the constructor; the two types differ,
     * so swapping them would not compile.
     */
    public static GetRecentBillsUseCase newInstance(AgentBillsService store, WalletDependencies client) {
        return new GetRecentBillsUseCase(store, client);
    }

    @Override
    public GetRecentBillsUseCase get() {
        return newInstance(storeProvider.get(), clientProvider.get());
    }
}
