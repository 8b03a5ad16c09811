/*
 * Supplies an AirtimeService by resolving a Retrofit instance from its provider and passing it to
 * AirtimeModule.Providers.provideAirtimeService. Each get() call runs the module method again, and
 * the factory keeps no instance of its own.
 */
package airtime.di;

import com.gartara.airtime.data.remote.AirtimeService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class AirtimeServiceFactory implements Factory<AirtimeService> {
    private final Provider<Retrofit> retrofitProvider;

    public AirtimeServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static AirtimeServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new AirtimeServiceFactory(retrofitProvider);
    }

    /**
     * Callers that already hold a Retrofit can use this directly, and get() delegates here; a null
     * from the module makes checkNotNullFromProvides throw NullPointerException.
     */
    public static AirtimeService provideAirtimeService(Retrofit retrofit) {
        // The module result passes through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(AirtimeModule.Providers.provideAirtimeService(retrofit));
    }

    @Override
    public AirtimeService get() {
        return provideAirtimeService(retrofitProvider.get());
    }
}
