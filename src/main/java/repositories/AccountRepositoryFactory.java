package repositories;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.account.AccountApi;
import com.gartara.data.repository.dop_card.DpoCardApi;
import com.gartara.data.repository.share.data.BeneficiaryApi;
import com.gartara.data.repository.user.data.UserApi;

import app.di.injection.InjectTarget_MembersInjector;

import rt.d_2;
import rt.e_2;

import xt.a_2;

/**
 * Factory for AccountRepository2; four APIs go to the constructor while Resources and Gson are set
 * afterwards as members.
 */
public final class AccountRepositoryFactory implements e_2<AccountRepository2> {
  private final a_2<UserApi> userApiProvider;

  private final a_2<AccountApi> accountApiProvider;

  private final a_2<BeneficiaryApi> beneficiaryApiProvider;

  private final a_2<DpoCardApi> dpoCardApiProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<Gson> gsonProvider;

  public AccountRepositoryFactory(a_2<UserApi> userApiProvider,
      a_2<AccountApi> accountApiProvider, a_2<BeneficiaryApi> beneficiaryApiProvider,
      a_2<DpoCardApi> dpoCardApiProvider, a_2<Resources> resourcesProvider,
      a_2<Gson> gsonProvider) {
    this.userApiProvider = userApiProvider;
    this.accountApiProvider = accountApiProvider;
    this.beneficiaryApiProvider = beneficiaryApiProvider;
    this.dpoCardApiProvider = dpoCardApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AccountRepositoryFactory create(a_2<UserApi> userApiProvider,
      a_2<AccountApi> accountApiProvider, a_2<BeneficiaryApi> beneficiaryApiProvider,
      a_2<DpoCardApi> dpoCardApiProvider, a_2<Resources> resourcesProvider,
      a_2<Gson> gsonProvider) {
    return new AccountRepositoryFactory(userApiProvider, accountApiProvider, beneficiaryApiProvider, dpoCardApiProvider, resourcesProvider, gsonProvider);
  }

  /**
   * Builds the repository without its member fields; callers of this method alone get an instance
   * whose Resources and Gson are not injected, so they must inject those themselves.
   */
  public static AccountRepository2 newInstance(UserApi userApi, AccountApi accountApi,
      BeneficiaryApi beneficiaryApi, DpoCardApi dpoApi) {
    return new AccountRepository2(userApi, accountApi, beneficiaryApi, dpoApi);
  }

  @Override
  public AccountRepository2 get() {
    // Construction must come before member injection, since the injectors need the finished
    // instance.
    AccountRepository2 instance = newInstance(userApiProvider.get(), accountApiProvider.get(), beneficiaryApiProvider.get(), dpoCardApiProvider.get());
    // Resources and Gson are passed through d_2.a as provider-backed values rather than fetched
    // here; keep both injections before the instance is returned so callers never see it half set
    // up.
    InjectTarget_MembersInjector.injectResources(instance, d_2.a(resourcesProvider));
    InjectTarget_MembersInjector.injectGson(instance, d_2.a(gsonProvider));
    return instance;
  }
}
