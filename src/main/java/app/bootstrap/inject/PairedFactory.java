/*
 * Builds app.bootstrap.inject.TransactionRepositoryImpl by wrapping a
 * transaction.TransactionRepositoryImpl together with a TransactionNotifier. The two classes share
 * a simple name, so the delegate type is written fully qualified, while the unqualified name
 * resolves to this package. Each get() call constructs a new wrapper.
 */
package app.bootstrap.inject;

import dagger.internal.Factory;

import javax.inject.Provider;

import transaction.TransactionNotifier;

public final class PairedFactory implements Factory<TransactionRepositoryImpl> {
    private final Provider<transaction.TransactionRepositoryImpl> firstProvider;
    private final Provider<TransactionNotifier> secondProvider;

    public PairedFactory(Provider<transaction.TransactionRepositoryImpl> firstProvider,
                         Provider<TransactionNotifier> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairedFactory create(Provider<transaction.TransactionRepositoryImpl> firstProvider,
                                       Provider<TransactionNotifier> secondProvider) {
        return new PairedFactory(firstProvider, secondProvider);
    }

    public static TransactionRepositoryImpl newInstance(transaction.TransactionRepositoryImpl delegate,
                                                        TransactionNotifier notifier) {
        return new TransactionRepositoryImpl(delegate, notifier);
    }

    @Override
    public TransactionRepositoryImpl get() {
        // Java evaluates arguments left to right, so the delegate provider is asked before the
        // notifier provider.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
