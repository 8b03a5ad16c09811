/*
 * Produces a BillPaymentsRepositoryImpl for Dagger from five providers: a PrireMexStateStore, a
 * PrireMexRemoteDataSource, WalletDependencies, Gson and a BillsDenariusApi. On every get() all
 * five are resolved and handed, by position, to newInstance, which calls the repository
 * constructor. Field names do not describe their types, so go by the declared Provider type when
 * changing wiring.
 */
package app.bills2;

import com.google.gson.Gson;
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi;

import app.priremex.settings.PrireMexStateStore;
import app.bills.remote.PrireMexRemoteDataSource;
import app.wallet10.WalletDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrireMexFactory implements Factory<BillPaymentsRepositoryImpl> {
    private final Provider<PrireMexStateStore> accounts;

    private final Provider<PrireMexRemoteDataSource> transactions;

    private final Provider<WalletDependencies> session;

    private final Provider<Gson> gson;

    private final Provider<BillsDenariusApi> api;

    public PrireMexFactory(
            Provider<PrireMexStateStore> accounts,
            Provider<PrireMexRemoteDataSource> transactions,
            Provider<WalletDependencies> session,
            Provider<Gson> gson,
            Provider<BillsDenariusApi> api) {
        this.accounts = accounts;
        this.transactions = transactions;
        this.session = session;
        this.gson = gson;
        this.api = api;
    }

    @Override
    public BillPaymentsRepositoryImpl get() {
        // Java evaluates these arguments left to right, so the state store is fetched first and
        // the API last. If one provider throws, the providers after it are never asked and no
        // repository is built.
        return newInstance(accounts.get(), transactions.get(), session.get(), gson.get(), api.get());
    }

    public static PrireMexFactory create(
            Provider<PrireMexStateStore> accounts,
            Provider<PrireMexRemoteDataSource> transactions,
            Provider<WalletDependencies> session,
            Provider<Gson> gson,
            Provider<BillsDenariusApi> api) {
        return new PrireMexFactory(accounts, transactions, session, gson, api);
    }

    /**
     * A plain pass-through in constructor order with no null checks; callers holding ready
     * instances can use it instead of get().
     */
    public static BillPaymentsRepositoryImpl newInstance(
            PrireMexStateStore accounts,
            PrireMexRemoteDataSource transactions,
            WalletDependencies session,
            Gson gson,
            BillsDenariusApi api) {
        return new BillPaymentsRepositoryImpl(accounts, transactions, session, gson, api);
    }
}
