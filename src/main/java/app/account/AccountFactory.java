/*
 * Builds a new PaymentMethodsDataRepository on each get() from a PaymentMethodsRemoteDataSource
 * taken from the held provider. The static newInstance gives the same construction to callers that
 * already hold a data source.
 */
package app.account;

import payment.PaymentMethodsRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountFactory implements Factory<PaymentMethodsDataRepository> {
    private final Provider<PaymentMethodsRemoteDataSource> provider;

    public AccountFactory(Provider<PaymentMethodsRemoteDataSource> provider) {
        this.provider = provider;
    }

    @Override
    public PaymentMethodsDataRepository get() {
        // The data source is resolved before construction, so an exception from the provider means
        // no repository is created.
        return newInstance(provider.get());
    }

    public static AccountFactory create(Provider<PaymentMethodsRemoteDataSource> provider) {
        return new AccountFactory(provider);
    }

    public static PaymentMethodsDataRepository newInstance(
            PaymentMethodsRemoteDataSource paymentMethodsRemoteDataSource) {
        return new PaymentMethodsDataRepository(paymentMethodsRemoteDataSource);
    }
}
