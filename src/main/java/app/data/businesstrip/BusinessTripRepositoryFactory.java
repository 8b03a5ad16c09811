/*
 * Builds a BusinessTripRepository for Dagger. get() takes a BusinessTripApi from its provider and
 * constructs the repository through createRepository. It then sets the Resources and Gson members
 * through InjectTarget_MembersInjector. The repository must be constructed before those member
 * injections can run, and the static createRepository alone returns an instance whose Resources
 * and Gson members have not been set.
 */
package app.data.businesstrip;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.business_trip.data.BusinessTripApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class BusinessTripRepositoryFactory implements Factory<BusinessTripRepository> {
    private final Provider<BusinessTripApi> businessTripApiProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<Gson> gsonProvider;

    public BusinessTripRepositoryFactory(Provider<BusinessTripApi> businessTripApiProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        this.businessTripApiProvider = businessTripApiProvider;
        this.resourcesProvider = resourcesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static BusinessTripRepositoryFactory create(Provider<BusinessTripApi> businessTripApiProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        return new BusinessTripRepositoryFactory(businessTripApiProvider, resourcesProvider, gsonProvider);
    }

    public static BusinessTripRepository createRepository(BusinessTripApi api) {
        return new BusinessTripRepository(api);
    }

    @Override
    public BusinessTripRepository get() {
        // A new repository is built on every get() call, and nothing in this factory caches it.
        BusinessTripRepository repository = createRepository(businessTripApiProvider.get());
        // DoubleCheck.lazy wraps the provider so Resources is fetched only when the repository
        // first asks for it, then reused by that same Lazy.
        InjectTarget_MembersInjector.injectResources(repository, DoubleCheck.lazy(resourcesProvider));
        InjectTarget_MembersInjector.injectGson(repository, DoubleCheck.lazy(gsonProvider));
        return repository;
    }
}
