package payment;

import android.content.res.Resources;

import app.di.injection.InjectTarget_MembersInjector;

import com.google.gson.Gson;
import com.gartara.data.repository.airtel.AirtelApi;
import com.gartara.data.repository.dop_card.DpoCardApi;
import com.gartara.data.repository.institutions.data.PaymentMethodsApi;

import rt.d_2;
import rt.e_2;
import xt.a_2;

/**
 * Builds PaymentMethodsRemoteDataSource with three APIs passed through the constructor. Resources
 * and Gson are set afterwards as members.
 */
public final class PaymentRepositoryFactory implements e_2<PaymentMethodsRemoteDataSource> {
    private final a_2<PaymentMethodsApi> paymentMethodsProvider;

    private final a_2<DpoCardApi> dpoCardProvider;

    private final a_2<AirtelApi> airtelProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<Gson> gsonProvider;

    /**
     * Only the three API providers feed the constructor. The Resources and Gson providers are kept
     * for member injection in get().
     */
    public PaymentRepositoryFactory(a_2<PaymentMethodsApi> paymentMethodsProvider,
        a_2<DpoCardApi> dpoCardProvider, a_2<AirtelApi> airtelProvider,
        a_2<Resources> resourcesProvider, a_2<Gson> gsonProvider) {
        this.paymentMethodsProvider = paymentMethodsProvider;
        this.dpoCardProvider = dpoCardProvider;
        this.airtelProvider = airtelProvider;
        this.resourcesProvider = resourcesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PaymentRepositoryFactory create(
            final a_2<PaymentMethodsApi> paymentMethodsProvider,
            final a_2<DpoCardApi> dpoCardProvider,
            final a_2<AirtelApi> airtelProvider,
            final a_2<Resources> resourcesProvider,
            final a_2<Gson> gsonProvider) {
        return new PaymentRepositoryFactory(paymentMethodsProvider, dpoCardProvider, airtelProvider, resourcesProvider, gsonProvider);
    }

    /**
     * Covers constructor arguments only. An instance made here has not had Resources or Gson
     * injected.
     */
    public static PaymentMethodsRemoteDataSource newInstance(PaymentMethodsApi paymentMethodsApi,
        DpoCardApi dpoCardApi, AirtelApi airtelApi) {
        return new PaymentMethodsRemoteDataSource(paymentMethodsApi, dpoCardApi, airtelApi);
    }

    @Override
    public PaymentMethodsRemoteDataSource get() {
        // Each call makes a new instance and reads each API provider once.
        PaymentMethodsRemoteDataSource instance = newInstance(paymentMethodsProvider.get(), dpoCardProvider.get(), airtelProvider.get());
        // Members are injected after construction, so the constructor must not rely on Resources
        // or Gson being set.
        InjectTarget_MembersInjector.injectResources(instance, d_2.a(resourcesProvider));
        // Gson goes through the same wrapper as Resources. Both injections must run before the
        // instance is returned.
        InjectTarget_MembersInjector.injectGson(instance, d_2.a(gsonProvider));
        return instance;
    }
}
