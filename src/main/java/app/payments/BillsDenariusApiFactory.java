/*
 * Supplies a BillsDenariusApi to Dagger: get asks the provider for a Retrofit and passes it to
 * ApiProvider.PaymentsApiFactory.createBillsDenariusApi.
 */
package app.payments;

import com.gartara.bills_payments.data.source.remote.BillsDenariusApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillsDenariusApiFactory implements Factory<BillsDenariusApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BillsDenariusApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillsDenariusApi get() {
    return provideBillsDenariusApi(retrofitProvider.get());
  }

  public static BillsDenariusApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BillsDenariusApiFactory(retrofitProvider);
  }

  public static BillsDenariusApi provideBillsDenariusApi(Retrofit retrofit) {
    // A null from createBillsDenariusApi becomes a NullPointerException here, whether the call
    // came through get or directly.
    return Preconditions.checkNotNullFromProvides(ApiProvider.PaymentsApiFactory.createBillsDenariusApi(retrofit));
  }
}
