/*
 * Returns a new ValidateCustomerRefUseCase on each get() call, built around the AgentBillsService
 * its provider yields at that moment; the factory stores only the provider.
 */
package app.domain.inject;

import app.agent.bills.AgentBillsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormatterFactory implements Factory<ValidateCustomerRefUseCase> {
    private final Provider<AgentBillsService> storeProvider;

    public FormatterFactory(Provider<AgentBillsService> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static FormatterFactory create(Provider<AgentBillsService> storeProvider) {
        return new FormatterFactory(storeProvider);
    }

    /**
     * Direct construction path shared with get(), for a service that is already resolved.
     */
    public static ValidateCustomerRefUseCase newInstance(AgentBillsService store) {
        return new ValidateCustomerRefUseCase(store);
    }

    @Override
    public ValidateCustomerRefUseCase get() {
        return newInstance(storeProvider.get());
    }
}
