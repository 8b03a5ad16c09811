/*
 * Supplies a MerchantsApi to Dagger by passing the provider's Retrofit to
 * ApiProvider.PaymentsApiFactory.createMerchantsApi.
 */
package app.payments;

import com.gartara.bills_payments.data.source.remote.MerchantsApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MerchantsApiFactory implements Factory<MerchantsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public MerchantsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MerchantsApi get() {
    return provideMerchantsApi(retrofitProvider.get());
  }

  public static MerchantsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new MerchantsApiFactory(retrofitProvider);
  }

  public static MerchantsApi provideMerchantsApi(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null result into a NullPointerException, so callers get
    // either an object or that exception.
    return Preconditions.checkNotNullFromProvides(ApiProvider.PaymentsApiFactory.createMerchantsApi(retrofit));
  }
}
