/*
 * Builds a DenariusWalletRepository with its DenariusWalletApi passed to the constructor, then
 * sets Resources and Gson as Lazy members through InjectTarget_MembersInjector. get() resolves
 * only apiProvider eagerly. The other two providers are wrapped by DoubleCheck.lazy and called
 * once, when the repository first uses them.
 */
package app.wallet4;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.wallet.data.DenariusWalletApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletRepositoryFactory implements Factory<DenariusWalletRepository> {
  private final Provider<DenariusWalletApi> apiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public WalletRepositoryFactory(Provider<DenariusWalletApi> apiProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static WalletRepositoryFactory create(Provider<DenariusWalletApi> apiProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    return new WalletRepositoryFactory(apiProvider, resourcesProvider, gsonProvider);
  }

  /**
   * newInstance takes only the api, so a caller that uses it directly gets a repository whose
   * Resources and Gson members are not yet set.
   */
  public static DenariusWalletRepository newInstance(DenariusWalletApi api) {
    return new DenariusWalletRepository(api);
  }

  @Override public DenariusWalletRepository get() {
    DenariusWalletRepository instance = newInstance(apiProvider.get());
    InjectTarget_MembersInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    InjectTarget_MembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }
}
