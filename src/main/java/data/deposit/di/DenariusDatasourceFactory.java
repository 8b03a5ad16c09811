/*
 * Supplies a DenariusDatasource by taking the Retrofit instance from its provider on each get()
 * and passing it to MoneyDepositModule.Providers.provideDenariusDatasource.
 */
package data.deposit.di;

import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DenariusDatasourceFactory implements Factory<DenariusDatasource> {
    private final Provider<Retrofit> retrofitProvider;

    public DenariusDatasourceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DenariusDatasource get() {
        return newInstance(retrofitProvider.get());
    }

    public static DenariusDatasourceFactory create(Provider<Retrofit> retrofitProvider) {
        return new DenariusDatasourceFactory(retrofitProvider);
    }

    public static DenariusDatasource newInstance(Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so this path never hands a null datasource to a caller.
        return Preconditions.checkNotNullFromProvides(MoneyDepositModule.Providers.provideDenariusDatasource(retrofit));
    }
}
