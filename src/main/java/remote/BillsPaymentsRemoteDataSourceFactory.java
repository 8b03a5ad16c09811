package remote;

import app.bills.remote.PrireMexRemoteDataSource;
import com.gartara.bills_payments.data.source.remote.BillsApi;
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi;
import com.gartara.bills_payments.data.source.remote.MerchantsApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillsPaymentsRemoteDataSourceFactory implements Factory<PrireMexRemoteDataSource> {
  private final Provider<MerchantsApi> merchantsApiProvider;
  private final Provider<BillsApi> billsApiProvider;
  private final Provider<BillsDenariusApi> billsDenariusApiProvider;

  public BillsPaymentsRemoteDataSourceFactory(Provider<MerchantsApi> merchantsApiProvider, Provider<BillsApi> billsApiProvider, Provider<BillsDenariusApi> billsDenariusApiProvider) {
    this.merchantsApiProvider = merchantsApiProvider;
    this.billsApiProvider = billsApiProvider;
    this.billsDenariusApiProvider = billsDenariusApiProvider;
  }

  public static BillsPaymentsRemoteDataSourceFactory create(Provider<MerchantsApi> merchantsApiProvider, Provider<BillsApi> billsApiProvider, Provider<BillsDenariusApi> billsDenariusApiProvider) {
    return new BillsPaymentsRemoteDataSourceFactory(merchantsApiProvider, billsApiProvider, billsDenariusApiProvider);
  }

  public static PrireMexRemoteDataSource newInstance(MerchantsApi merchantsApi, BillsApi billsApi, BillsDenariusApi billsDenariusApi) {
    return new PrireMexRemoteDataSource(merchantsApi, billsApi, billsDenariusApi);
  }

  @Override
  public PrireMexRemoteDataSource get() {
    return newInstance(merchantsApiProvider.get(), billsApiProvider.get(), billsDenariusApiProvider.get());
  }
}
