/*
 * Produces a SendRideRequestUseCase whose constructor takes only the RideAtlaxApi. Resources and
 * Gson are then set through InjectTarget_MembersInjector as DoubleCheck.lazy wrappers. The API is
 * therefore fetched on every get(), while Resources and Gson are fetched only when the use case
 * first reads them.
 */
package app.ride6;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.ride.data.RideAtlaxApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RideAtlaxFactory implements Factory<SendRideRequestUseCase> {
    private final Provider<RideAtlaxApi> api;

    private final Provider<Resources> resources;

    private final Provider<Gson> gson;

    public RideAtlaxFactory(
            Provider<RideAtlaxApi> api,
            Provider<Resources> resources,
            Provider<Gson> gson) {
        this.api = api;
        this.resources = resources;
        this.gson = gson;
    }

    @Override
    public SendRideRequestUseCase get() {
        // Only the API provider is resolved here; the other two stay unresolved providers until
        // wrapped below.
        SendRideRequestUseCase instance = newInstance(api.get());
        InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resources));
        // Each get() makes a new Lazy, so a Gson fetched by one use case is cached only for that
        // instance.
        InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gson));
        return instance;
    }

    public static RideAtlaxFactory create(
            Provider<RideAtlaxApi> api,
            Provider<Resources> resources,
            Provider<Gson> gson) {
        return new RideAtlaxFactory(api, resources, gson);
    }

    public static SendRideRequestUseCase newInstance(RideAtlaxApi api) {
        return new SendRideRequestUseCase(api);
    }
}
