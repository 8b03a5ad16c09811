/*
 * Builds OrderRepository objects for Dagger. get() pulls an OrderApi, a TripsRequestAPI and an
 * OrderCobraApi from their providers and passes them to the constructor through newInstance. It
 * then sets Resources and Gson on the finished object as Lazy wrappers. create() and the
 * constructor only store the five providers, so nothing is resolved until get() runs, and each
 * get() call makes a new repository.
 */
package app.orders;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.order.data.OrderApi;
import com.gartara.data.repository.order.data.OrderCobraApi;
import com.gartara.data.repository.trips.data.TripsRequestAPI;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory<OrderRepository> {
    private final Provider<OrderApi> orderApiProvider;

    private final Provider<TripsRequestAPI> tripsRequestApiProvider;

    private final Provider<OrderCobraApi> orderCobraApiProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Gson> gsonProvider;

    public OrderRepositoryFactory(Provider<OrderApi> orderApiProvider,
            Provider<TripsRequestAPI> tripsRequestApiProvider,
            Provider<OrderCobraApi> orderCobraApiProvider,
            Provider<Resources> resourcesProvider,
            Provider<Gson> gsonProvider) {
        this.orderApiProvider = orderApiProvider;
        this.tripsRequestApiProvider = tripsRequestApiProvider;
        this.orderCobraApiProvider = orderCobraApiProvider;
        this.resourcesProvider = resourcesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public OrderRepository get() {
        // Arguments are evaluated left to right, so the three providers are asked in this order.
        // The constructor runs before the member injections below, so it can't see Resources or
        // Gson yet.
        OrderRepository instance = newInstance(orderApiProvider.get(), tripsRequestApiProvider.get(), orderCobraApiProvider.get());
        // DoubleCheck.lazy defers the provider call until the repository first reads the value,
        // then caches that value for this instance.
        InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
        return instance;
    }

    public static OrderRepositoryFactory create(
            Provider<OrderApi> orderApiProvider,
            Provider<TripsRequestAPI> tripsRequestApiProvider,
            Provider<OrderCobraApi> orderCobraApiProvider,
            Provider<Resources> resourcesProvider,
            Provider<Gson> gsonProvider) {
        return new OrderRepositoryFactory(orderApiProvider, tripsRequestApiProvider, orderCobraApiProvider, resourcesProvider, gsonProvider);
    }

    public static OrderRepository newInstance(OrderApi orderApi, TripsRequestAPI tripsRequestApi,
            OrderCobraApi orderCobraApi) {
        return new OrderRepository(orderApi, tripsRequestApi, orderCobraApi);
    }
}
