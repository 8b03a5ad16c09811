package app.di2;

import com.gartara.data.repository.account.AccountApi;

import retrofit2.Retrofit;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for AccountApi, created by ApiModule from the injected Retrofit.
 */
public final class AccountApiFactory implements e_2<AccountApi> {
  private final ApiModule module;

  private final a_2<Retrofit> provider;

  public AccountApiFactory(ApiModule module, a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AccountApi get() {
    // Each call builds a new API instance through the module.
    return provideAccountApi(module, provider.get());
  }

  public static AccountApiFactory create(ApiModule module, a_2<Retrofit> provider) {
    return new AccountApiFactory(module, provider);
  }

  public static AccountApi provideAccountApi(ApiModule instance, Retrofit retrofit) {
    return j_2.f(instance.provideAccountApi(retrofit));
  }
}
