/*
 * Builds a PromoRemoteSource for Dagger from a PromoApi, then fills its Resources and Gson members
 * through InjectTarget_MembersInjector. get() returns a new instance on each call. The static
 * createRepository only constructs the object and leaves both members unset.
 */
package app.di.promo;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.promo.data.PromoApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class PromoRepositoryFactory implements Factory<PromoRemoteSource> {
    private final Provider<PromoApi> promoApiProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Gson> gsonProvider;

    public PromoRepositoryFactory(Provider<PromoApi> promoApiProvider,
            Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        this.promoApiProvider = promoApiProvider;
        this.resourcesProvider = resourcesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PromoRepositoryFactory create(Provider<PromoApi> promoApiProvider,
            Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        return new PromoRepositoryFactory(promoApiProvider, resourcesProvider, gsonProvider);
    }

    public static PromoRemoteSource createRepository(PromoApi api) {
        return new PromoRemoteSource(api);
    }

    @Override
    public PromoRemoteSource get() {
        // Construction comes first because both member injections below need the built instance to
        // write into.
        PromoRemoteSource instance = createRepository(promoApiProvider.get());
        // Each get() wraps the providers in a new Lazy, so Resources and Gson are resolved on
        // first use and memoized within that Lazy only.
        InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
        return instance;
    }
}
