/*
 * Builds a BillPaymentsRepositoryImpl from two use cases. The constructor and create() only store
 * the providers, so nothing is resolved until get() runs. get() then pulls one object from each
 * provider and passes both to newInstance, which calls the repository constructor, so each call
 * yields a new repository.
 */
package app.billpayments;

import agent.IsBillPaymentsEnabledUseCase;
import agent.SetBillPaymentsStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairFactory implements Factory<BillPaymentsRepositoryImpl> {
    private final Provider<IsBillPaymentsEnabledUseCase> firstProvider;

    private final Provider<SetBillPaymentsStateUseCase> secondProvider;

    public PairFactory(Provider<IsBillPaymentsEnabledUseCase> firstProvider,
            Provider<SetBillPaymentsStateUseCase> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairFactory create(Provider<IsBillPaymentsEnabledUseCase> firstProvider,
            Provider<SetBillPaymentsStateUseCase> secondProvider) {
        return new PairFactory(firstProvider, secondProvider);
    }

    public static BillPaymentsRepositoryImpl newInstance(IsBillPaymentsEnabledUseCase billPaymentsFlag,
            SetBillPaymentsStateUseCase setPrireMexStateUseCase) {
        return new BillPaymentsRepositoryImpl(billPaymentsFlag, setPrireMexStateUseCase);
    }

    @Override
    public BillPaymentsRepositoryImpl get() {
        // Java evaluates arguments left to right, so the enabled-check provider is queried before
        // the state-setting one, and a throw from the first skips the second.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
