/*
 * Supplies a BillsApi to Dagger by taking a Retrofit from the provider and handing it to
 * ApiProvider.PaymentsApiFactory.createBillsApi.
 */
package app.payments;

import com.gartara.bills_payments.data.source.remote.BillsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillsApiFactory implements Factory<BillsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BillsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillsApi get() {
    return provideBillsApi(retrofitProvider.get());
  }

  public static BillsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BillsApiFactory(retrofitProvider);
  }

  public static BillsApi provideBillsApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if createBillsApi returns null, so no
    // null is returned from here.
    return Preconditions.checkNotNullFromProvides(ApiProvider.PaymentsApiFactory.createBillsApi(retrofit));
  }
}
