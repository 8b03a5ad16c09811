/*
 * Supplies PrireMexRemoteDataSource instances to a Dagger graph by taking a MerchantsApi, a
 * BillsApi and a BillsDenariusApi from their providers and passing them to the data source's
 * constructor. create wraps the three providers in a factory, and get resolves them. newInstance
 * lets code that already holds the three APIs build the data source without any provider.
 */
package app.bills.remote;

import com.gartara.bills_payments.data.source.remote.BillsApi;
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi;
import com.gartara.bills_payments.data.source.remote.MerchantsApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a PrireMexRemoteDataSource from three providers. Every get() call constructs a new
 * data source and never reuses an earlier one.
 */
public final class BillsMerchantsFactory implements Factory<PrireMexRemoteDataSource> {
  private final Provider<MerchantsApi> merchantsApiProvider;

  private final Provider<BillsApi> billsApiProvider;

  private final Provider<BillsDenariusApi> billsDenariusApiProvider;

  public BillsMerchantsFactory(Provider<MerchantsApi> merchantsApiProvider,
      Provider<BillsApi> billsApiProvider, Provider<BillsDenariusApi> billsDenariusApiProvider) {
    this.merchantsApiProvider = merchantsApiProvider;
    this.billsApiProvider = billsApiProvider;
    this.billsDenariusApiProvider = billsDenariusApiProvider;
  }

  @Override
  public PrireMexRemoteDataSource get() {
    // The providers are queried in constructor-argument order: merchants, then bills, then
    // denarius. Whether each call yields a shared or a fresh API depends on how that provider is
    // bound.
    return newInstance(merchantsApiProvider.get(), billsApiProvider.get(), billsDenariusApiProvider.get());
  }

  public static BillsMerchantsFactory create(Provider<MerchantsApi> merchantsApiProvider,
      Provider<BillsApi> billsApiProvider, Provider<BillsDenariusApi> billsDenariusApiProvider) {
    return new BillsMerchantsFactory(merchantsApiProvider, billsApiProvider, billsDenariusApiProvider);
  }

  public static PrireMexRemoteDataSource newInstance(MerchantsApi merchantsApi,
      BillsApi billsApi, BillsDenariusApi billsDenariusApi) {
    return new PrireMexRemoteDataSource(merchantsApi, billsApi, billsDenariusApi);
  }
}
