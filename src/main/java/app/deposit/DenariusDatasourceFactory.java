/*
 * Produces an OtpRepositoryImpl whose only dependency is a DenariusDatasource. get() resolves the
 * datasource from its provider and constructs a new repository each time, so two calls yield two
 * distinct repositories.
 */
package app.deposit;

import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DenariusDatasourceFactory implements Factory<OtpRepositoryImpl> {
    private final Provider<DenariusDatasource> datasourceProvider;

    public DenariusDatasourceFactory(Provider<DenariusDatasource> datasourceProvider) {
        this.datasourceProvider = datasourceProvider;
    }

    public static DenariusDatasourceFactory create(Provider<DenariusDatasource> datasourceProvider) {
        return new DenariusDatasourceFactory(datasourceProvider);
    }

    /**
     * Takes an already-resolved datasource, for callers that bypass the provider.
     */
    public static OtpRepositoryImpl newInstance(DenariusDatasource datasource) {
        return new OtpRepositoryImpl(datasource);
    }

    @Override
    public OtpRepositoryImpl get() {
        return newInstance(datasourceProvider.get());
    }
}
