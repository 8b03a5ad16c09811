/*
 * Produces a CreateBillUseCase that combines WalletDependencies with an AgentBillsService. Both
 * arrive as providers and are resolved only inside get(), and each call builds a new use case from
 * the values they return at that moment.
 */
package app.domain.inject;

import app.agent.bills.AgentBillsService;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.wallet10.WalletDependencies;

public final class CompositeServiceFactory implements Factory<CreateBillUseCase> {
    private final Provider<WalletDependencies> primaryProvider;
    private final Provider<AgentBillsService> secondaryProvider;

    public CompositeServiceFactory(Provider<WalletDependencies> primaryProvider, Provider<AgentBillsService> secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public static CompositeServiceFactory create(Provider<WalletDependencies> primaryProvider,
                                                 Provider<AgentBillsService> secondaryProvider) {
        return new CompositeServiceFactory(primaryProvider, secondaryProvider);
    }

    /**
     * The constructor takes the wallet dependencies first and the bills service second; the names
     * primary and secondary reflect only that order.
     */
    public static CreateBillUseCase newInstance(WalletDependencies primary, AgentBillsService secondary) {
        return new CreateBillUseCase(primary, secondary);
    }

    @Override
    public CreateBillUseCase get() {
        return newInstance(primaryProvider.get(), secondaryProvider.get());
    }
}
