/*
 * Builds PaymentMethodsRemoteDataSource instances for Dagger in two stages. get first constructs
 * the object through newInstance from the PaymentMethodsApi, DpoCardApi and AirtelApi providers.
 * It then sets Resources and Gson on the object through InjectTarget_MembersInjector as lazy
 * handles. create only stores the five providers, so nothing is resolved until get runs.
 */
package payment;

import android.content.res.Resources;

import app.di.injection.InjectTarget_MembersInjector;

import com.google.gson.Gson;
import com.gartara.data.repository.airtel.AirtelApi;
import com.gartara.data.repository.dop_card.DpoCardApi;
import com.gartara.data.repository.institutions.data.PaymentMethodsApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentRepositoryFactory implements Factory<PaymentMethodsRemoteDataSource> {
    private final Provider<PaymentMethodsApi> paymentMethodsProvider;

    private final Provider<DpoCardApi> dpoCardProvider;

    private final Provider<AirtelApi> airtelProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Gson> gsonProvider;

    public PaymentRepositoryFactory(Provider<PaymentMethodsApi> paymentMethodsProvider,
        Provider<DpoCardApi> dpoCardProvider, Provider<AirtelApi> airtelProvider,
        Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        this.paymentMethodsProvider = paymentMethodsProvider;
        this.dpoCardProvider = dpoCardProvider;
        this.airtelProvider = airtelProvider;
        this.resourcesProvider = resourcesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PaymentRepositoryFactory create(
            final Provider<PaymentMethodsApi> paymentMethodsProvider,
            final Provider<DpoCardApi> dpoCardProvider,
            final Provider<AirtelApi> airtelProvider,
            final Provider<Resources> resourcesProvider,
            final Provider<Gson> gsonProvider) {
        return new PaymentRepositoryFactory(paymentMethodsProvider, dpoCardProvider, airtelProvider, resourcesProvider, gsonProvider);
    }

    /**
     * Only the three APIs go in here, so an object made by calling this directly never receives
     * Resources or Gson; that injection happens only in get.
     */
    public static PaymentMethodsRemoteDataSource newInstance(PaymentMethodsApi paymentMethodsApi,
        DpoCardApi dpoCardApi, AirtelApi airtelApi) {
        return new PaymentMethodsRemoteDataSource(paymentMethodsApi, dpoCardApi, airtelApi);
    }

    @Override
    public PaymentMethodsRemoteDataSource get() {
        PaymentMethodsRemoteDataSource instance = newInstance(paymentMethodsProvider.get(), dpoCardProvider.get(), airtelProvider.get());
        // DoubleCheck.lazy defers resourcesProvider.get until the value is first asked for, then
        // keeps that result for later calls on the same Lazy. Injection runs after construction,
        // so the constructor cannot use these values.
        InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
        return instance;
    }
}
