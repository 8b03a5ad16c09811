/*
 * Supplies a RemoteService by passing the Retrofit instance resolved in get() to
 * MoneyDepositModule.Providers.provideRemoteService.
 */
package data.deposit.di;

import com.gartara.mobile_money_deposit.data.datasources.remotes.RemoteService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteServiceFactory implements Factory<RemoteService> {
    private final Provider<Retrofit> retrofitProvider;

    public RemoteServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RemoteService get() {
        return newInstance(retrofitProvider.get());
    }

    public static RemoteServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new RemoteServiceFactory(retrofitProvider);
    }

    /**
     * Static, so the module call and its non-null check can run without a factory object; a null
     * result throws NullPointerException.
     */
    public static RemoteService newInstance(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(MoneyDepositModule.Providers.provideRemoteService(retrofit));
    }
}
