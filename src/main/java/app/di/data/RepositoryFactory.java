/*
 * Builds a PayWithdrawRepository by taking a WithdrawRepository, WithdrawPreferences, a
 * WithdrawStatusPublisher and Gson from four providers and passing them to the repository's
 * constructor. get() resolves the providers and delegates to the static provideRepository. Callers
 * that already hold the four objects can call provideRepository directly. Nothing is cached here,
 * so each get() returns a new repository.
 */
package app.di.data;

import com.google.gson.Gson;

import app.pay.data.WithdrawPreferences;
import app.pay.data.WithdrawRepository;
import app.pay.data.WithdrawStatusPublisher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<PayWithdrawRepository> {
    private final Provider<WithdrawRepository> remoteProvider;

    private final Provider<WithdrawPreferences> localProvider;

    /**
     * Despite its name, cacheProvider supplies the WithdrawStatusPublisher, which is the
     * repository's third constructor argument.
     */
    private final Provider<WithdrawStatusPublisher> cacheProvider;

    private final Provider<Gson> gsonProvider;

    public RepositoryFactory(Provider<WithdrawRepository> remoteProvider,
            Provider<WithdrawPreferences> localProvider,
            Provider<WithdrawStatusPublisher> cacheProvider,
            Provider<Gson> gsonProvider) {
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
        this.cacheProvider = cacheProvider;
        this.gsonProvider = gsonProvider;
    }

    public static RepositoryFactory create(Provider<WithdrawRepository> remoteProvider,
            Provider<WithdrawPreferences> localProvider,
            Provider<WithdrawStatusPublisher> cacheProvider,
            Provider<Gson> gsonProvider) {
        return new RepositoryFactory(remoteProvider, localProvider, cacheProvider, gsonProvider);
    }

    public static PayWithdrawRepository provideRepository(WithdrawRepository remoteDataSource,
            WithdrawPreferences localDataSource,
            WithdrawStatusPublisher withdrawUpdatesNotificator, Gson gson) {
        return new PayWithdrawRepository(remoteDataSource, localDataSource,
                withdrawUpdatesNotificator, gson);
    }

    @Override
    public PayWithdrawRepository get() {
        // Java evaluates arguments left to right, so the providers are asked in field order. If a
        // provider throws, no repository is built.
        return provideRepository(remoteProvider.get(), localProvider.get(),
                cacheProvider.get(), gsonProvider.get());
    }
}
