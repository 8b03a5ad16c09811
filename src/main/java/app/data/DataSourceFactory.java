/*
 * Keeps construction of SolraBexViewModel in newInstance, so Dagger's get() path and direct
 * callers both build it the same way. The data source always goes first and the session second.
 */
package app.data;

import limits.TransactionLimitsDataSource;

import app.wallet10.WalletDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SolraBexViewModel from a data source and WalletDependencies, asking both
 * providers again on every get().
 */
public final class DataSourceFactory implements Factory<SolraBexViewModel> {
    private final Provider<TransactionLimitsDataSource> dataSource;

    private final Provider<WalletDependencies> session;

    public DataSourceFactory(
            Provider<TransactionLimitsDataSource> dataSource,
            Provider<WalletDependencies> session) {
        this.dataSource = dataSource;
        this.session = session;
    }

    @Override
    public SolraBexViewModel get() {
        // dataSource.get() runs before session.get(), so a failure in the first provider leaves
        // the second untouched.
        return newInstance(dataSource.get(), session.get());
    }

    public static DataSourceFactory create(
            Provider<TransactionLimitsDataSource> dataSource,
            Provider<WalletDependencies> session) {
        return new DataSourceFactory(dataSource, session);
    }

    public static SolraBexViewModel newInstance(TransactionLimitsDataSource dataSource,
            WalletDependencies session) {
        // Passes both arguments through unchanged; a null from either provider reaches the view
        // model constructor without a check here.
        return new SolraBexViewModel(dataSource, session);
    }
}
