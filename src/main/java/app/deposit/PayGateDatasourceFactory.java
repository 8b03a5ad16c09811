package app.deposit;

import com.gartara.mobile_money_deposit.data.datasources.remotes.PayGateService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LastUsedNumbersRepositoryImpl from the PayGate service.
 */
public final class PayGateDatasourceFactory implements Factory<LastUsedNumbersRepositoryImpl> {
    private final Provider<PayGateService> serviceProvider;

    public PayGateDatasourceFactory(Provider<PayGateService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static PayGateDatasourceFactory create(Provider<PayGateService> serviceProvider) {
        return new PayGateDatasourceFactory(serviceProvider);
    }

    public static LastUsedNumbersRepositoryImpl newInstance(PayGateService service) {
        // The service is the only constructor argument.
        return new LastUsedNumbersRepositoryImpl(service);
    }

    @Override
    public LastUsedNumbersRepositoryImpl get() {
        // The service provider is resolved on every call.
        return newInstance(serviceProvider.get());
    }
}
