/*
 * Builds the BaseRetrofit by calling AppModule.provideRideApi with an EnvironmentManager, an
 * OkHttpClient and a Gson taken from three injected providers. Each get() reads all three
 * providers again and passes the values to the static provide method, which turns a null result
 * into a NullPointerException.
 */
package app.di4;

import com.google.gson.Gson;

import app.network.BaseRetrofit;

import core.EnvironmentManager;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<BaseRetrofit> {
    private final AppModule module;

    private final Provider<EnvironmentManager> localStoreProvider;

    private final Provider<OkHttpClient> clientProvider;

    private final Provider<Gson> gsonProvider;

    public ApiClientFactory(AppModule module, Provider<EnvironmentManager> localStoreProvider,
                            Provider<OkHttpClient> clientProvider,
                            Provider<Gson> gsonProvider) {
        this.module = module;
        this.localStoreProvider = localStoreProvider;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public BaseRetrofit get() {
        // Java evaluates arguments left to right, so the EnvironmentManager provider is read first
        // and the Gson provider last, in the same order as provideRideApi's parameters.
        return provide(module, localStoreProvider.get(), clientProvider.get(), gsonProvider.get());
    }

    public static ApiClientFactory create(AppModule module,
                                          Provider<EnvironmentManager> localStoreProvider,
                                          Provider<OkHttpClient> clientProvider,
                                          Provider<Gson> gsonProvider) {
        return new ApiClientFactory(module, localStoreProvider, clientProvider, gsonProvider);
    }

    public static BaseRetrofit provide(AppModule instance, EnvironmentManager localStore, OkHttpClient client, Gson gson) {
        // Dagger's checkNotNull throws NullPointerException if provideRideApi returns null, so a
        // null BaseRetrofit never reaches the objects that depend on it.
        return Preconditions.checkNotNull(instance.provideRideApi(localStore, client, gson));
    }
}
