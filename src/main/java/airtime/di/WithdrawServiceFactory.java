/*
 * Supplies a WithdrawService by resolving a Retrofit from its provider and passing it to
 * AirtimeModule.Providers.provideWithdrawService. Each get() call runs the module method again,
 * and no instance is held between calls.
 */
package airtime.di;

import com.gartara.airtime.data.remote.WithdrawService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class WithdrawServiceFactory implements Factory<WithdrawService> {
    private final Provider<Retrofit> retrofitProvider;

    public WithdrawServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static WithdrawServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new WithdrawServiceFactory(retrofitProvider);
    }

    /**
     * Callers that already hold a Retrofit can use this directly, and get() delegates here; a null
     * from the module makes checkNotNullFromProvides throw NullPointerException.
     */
    public static WithdrawService provideWithdrawService(Retrofit retrofit) {
        // The module result passes through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(AirtimeModule.Providers.provideWithdrawService(retrofit));
    }

    @Override
    public WithdrawService get() {
        return provideWithdrawService(retrofitProvider.get());
    }
}
