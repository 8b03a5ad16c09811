/*
 * Supplies a PayGateService built by MoneyDepositModule.Providers.providePayGateService from the
 * Retrofit instance that get() resolves each time it is called.
 */
package data.deposit.di;

import com.gartara.mobile_money_deposit.data.datasources.remotes.PayGateService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayGateServiceFactory implements Factory<PayGateService> {
    private final Provider<Retrofit> retrofitProvider;

    public PayGateServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PayGateService get() {
        return newInstance(retrofitProvider.get());
    }

    public static PayGateServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new PayGateServiceFactory(retrofitProvider);
    }

    public static PayGateService newInstance(Retrofit retrofit) {
        // The null check makes a null return from the module method fail here with a
        // NullPointerException, instead of reaching the code that receives the service.
        return Preconditions.checkNotNullFromProvides(MoneyDepositModule.Providers.providePayGateService(retrofit));
    }
}
