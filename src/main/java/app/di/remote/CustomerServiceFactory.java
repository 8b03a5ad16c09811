/*
 * Supplies a CustomerService by handing a Retrofit instance to
 * ServiceFactory.ServiceProvidersModule.provideCustomerService. get() resolves the Retrofit
 * instance from its provider each time it is called.
 */
package app.di.remote;

import com.gartara.wallet_to_mobile_money.data.datasource.remote.CustomerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CustomerServiceFactory implements Factory<CustomerService> {
  private final Provider<Retrofit> retrofitProvider;

  public CustomerServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CustomerServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new CustomerServiceFactory(retrofitProvider);
  }

  public static CustomerService newInstance(Retrofit retrofit) {
    // A null result from provideCustomerService becomes a NullPointerException here rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(ServiceFactory.ServiceProvidersModule.provideCustomerService(retrofit));
  }

  @Override
  public CustomerService get() {
    return newInstance(retrofitProvider.get());
  }
}
