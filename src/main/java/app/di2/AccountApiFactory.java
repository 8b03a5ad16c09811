/*
 * Supplies AccountApi for Dagger. Each get call asks the provider for a Retrofit and passes it to
 * ApiModule.provideAccountApi. checkNotNullFromProvides throws if the module returns null.
 */
package app.di2;

import com.gartara.data.repository.account.AccountApi;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountApiFactory implements Factory<AccountApi> {
  private final ApiModule module;

  private final Provider<Retrofit> provider;

  /**
   * Only stores the module and provider; nothing is resolved until get.
   */
  public AccountApiFactory(ApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AccountApi get() {
    return provideAccountApi(module, provider.get());
  }

  public static AccountApiFactory create(ApiModule module, Provider<Retrofit> provider) {
    return new AccountApiFactory(module, provider);
  }

  /**
   * Callable directly with an already resolved Retrofit, bypassing the provider.
   */
  public static AccountApi provideAccountApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(retrofit));
  }
}
