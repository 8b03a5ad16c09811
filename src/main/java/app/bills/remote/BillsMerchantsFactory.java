package app.bills.remote;

import com.gartara.bills_payments.data.source.remote.BillsApi;
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi;
import com.gartara.bills_payments.data.source.remote.MerchantsApi;

import rt.e_2;
import xt.a_2;

/**
 * Builds a PrireMexRemoteDataSource from three providers. Every get() call constructs a new
 * data source and never reuses an earlier one.
 */
public final class BillsMerchantsFactory implements e_2<PrireMexRemoteDataSource> {
  private final a_2<MerchantsApi> merchantsApiProvider;

  private final a_2<BillsApi> billsApiProvider;

  private final a_2<BillsDenariusApi> billsDenariusApiProvider;

  public BillsMerchantsFactory(a_2<MerchantsApi> merchantsApiProvider,
      a_2<BillsApi> billsApiProvider, a_2<BillsDenariusApi> billsDenariusApiProvider) {
    this.merchantsApiProvider = merchantsApiProvider;
    this.billsApiProvider = billsApiProvider;
    this.billsDenariusApiProvider = billsDenariusApiProvider;
  }

  @Override
  public PrireMexRemoteDataSource get() {
    // The providers are read in constructor-argument order: merchants, then bills, then denarius.
    return newInstance(merchantsApiProvider.get(), billsApiProvider.get(), billsDenariusApiProvider.get());
  }

  public static BillsMerchantsFactory create(a_2<MerchantsApi> merchantsApiProvider,
      a_2<BillsApi> billsApiProvider, a_2<BillsDenariusApi> billsDenariusApiProvider) {
    return new BillsMerchantsFactory(merchantsApiProvider, billsApiProvider, billsDenariusApiProvider);
  }

  /**
   * Builds directly from ready instances without the providers. The argument order must match the
   * data source constructor.
   */
  public static PrireMexRemoteDataSource newInstance(MerchantsApi merchantsApi,
      BillsApi billsApi, BillsDenariusApi billsDenariusApi) {
    return new PrireMexRemoteDataSource(merchantsApi, billsApi, billsDenariusApi);
  }
}
