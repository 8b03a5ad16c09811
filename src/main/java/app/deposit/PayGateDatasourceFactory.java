/*
 * Holds one PayGateService provider, and at each get() call resolves it and wraps the result in a
 * new LastUsedNumbersRepoImpl; no repository is kept between calls.
 */
package app.deposit;

import com.gartara.mobile_money_deposit.data.datasources.remotes.PayGateService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LastUsedNumbersRepoImpl from the PayGate service.
 */
public final class PayGateDatasourceFactory implements Factory<LastUsedNumbersRepoImpl> {
    private final Provider<PayGateService> serviceProvider;

    public PayGateDatasourceFactory(Provider<PayGateService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static PayGateDatasourceFactory create(Provider<PayGateService> serviceProvider) {
        return new PayGateDatasourceFactory(serviceProvider);
    }

    /**
     * Static path for a caller that holds a resolved PayGateService; get() goes through it.
     */
    public static LastUsedNumbersRepoImpl newInstance(PayGateService service) {
        return new LastUsedNumbersRepoImpl(service);
    }

    @Override
    public LastUsedNumbersRepoImpl get() {
        return newInstance(serviceProvider.get());
    }
}
