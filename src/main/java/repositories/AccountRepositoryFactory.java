/*
 * Creates AccountRepository2 for Dagger in two stages. First newInstance builds it from the four
 * API clients through its constructor. Then get() adds Resources and Gson through
 * InjectTarget_MembersInjector, as Lazy values made by DoubleCheck.lazy. The four APIs are
 * resolved on every get(). Resources and Gson are resolved only when the repository first reads
 * its Lazy, and at most once for each Lazy.
 */
package repositories;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.account.AccountApi;
import com.gartara.data.repository.dop_card.DpoCardApi;
import com.gartara.data.repository.share.data.BeneficiaryApi;
import com.gartara.data.repository.user.data.UserApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<AccountRepository2> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<BeneficiaryApi> beneficiaryApiProvider;

  private final Provider<DpoCardApi> dpoCardApiProvider;

  /**
   * newInstance never uses the Resources and Gson providers; get() hands them only to the members
   * injector.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public AccountRepositoryFactory(Provider<UserApi> userApiProvider,
      Provider<AccountApi> accountApiProvider, Provider<BeneficiaryApi> beneficiaryApiProvider,
      Provider<DpoCardApi> dpoCardApiProvider, Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    this.userApiProvider = userApiProvider;
    this.accountApiProvider = accountApiProvider;
    this.beneficiaryApiProvider = beneficiaryApiProvider;
    this.dpoCardApiProvider = dpoCardApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AccountRepositoryFactory create(Provider<UserApi> userApiProvider,
      Provider<AccountApi> accountApiProvider, Provider<BeneficiaryApi> beneficiaryApiProvider,
      Provider<DpoCardApi> dpoCardApiProvider, Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    return new AccountRepositoryFactory(userApiProvider, accountApiProvider, beneficiaryApiProvider, dpoCardApiProvider, resourcesProvider, gsonProvider);
  }

  /**
   * Runs only the constructor, so a repository returned from here gets no Resources or Gson. Only
   * get() adds them afterwards.
   */
  public static AccountRepository2 newInstance(UserApi userApi, AccountApi accountApi,
      BeneficiaryApi beneficiaryApi, DpoCardApi dpoApi) {
    return new AccountRepository2(userApi, accountApi, beneficiaryApi, dpoApi);
  }

  @Override
  public AccountRepository2 get() {
    // All four API providers are resolved eagerly, in constructor order, before the members
    // injection below.
    AccountRepository2 instance = newInstance(userApiProvider.get(), accountApiProvider.get(), beneficiaryApiProvider.get(), dpoCardApiProvider.get());
    // Resources and Gson are passed through DoubleCheck.lazy as provider-backed values rather than fetched
    // here; keep both injections before the instance is returned so callers never see it half set
    // up.
    InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }
}
