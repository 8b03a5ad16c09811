/*
 * Supplies Dagger with the use case this factory is typed to, built from a single CacheRepository
 * provider; create() wraps the provider and get() resolves it on each call.
 */
package app.di.provider;

import app.repository.CacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePlayServicesUseCase_Factory implements Factory<GooglePlayServicesUseCase> {
    private final Provider<CacheRepository> provider;

    public GooglePlayServicesUseCase_Factory(Provider<CacheRepository> provider) {
        this.provider = provider;
    }

    public static GooglePlayServicesUseCase_Factory create(Provider<CacheRepository> cacheProvider) {
        return new GooglePlayServicesUseCase_Factory(cacheProvider);
    }

    public static GooglePlayServicesUseCase newInstance(CacheRepository repo) {
        return new GooglePlayServicesUseCase(repo);
    }

    /**
     * A new instance per call; the factory keeps no built object.
     */
    @Override
    public GooglePlayServicesUseCase get() { return newInstance(provider.get()); }
}
