/*
 * get() resolves an AgentBillsService from its provider and wraps it in a new GetBillUseCase on
 * every call; no use case is held between calls.
 */
package app.domain.inject;

import app.agent.bills.AgentBillsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsPresenterFactory implements Factory<GetBillUseCase> {
    private final Provider<AgentBillsService> storeProvider;

    public DetailsPresenterFactory(Provider<AgentBillsService> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static DetailsPresenterFactory create(Provider<AgentBillsService> storeProvider) {
        return new DetailsPresenterFactory(storeProvider);
    }

    /**
     * Callers that already hold the service can build the use case directly.
     */
    public static GetBillUseCase newInstance(AgentBillsService store) {
        return new GetBillUseCase(store);
    }

    @Override
    public GetBillUseCase get() {
        return newInstance(storeProvider.get());
    }
}
