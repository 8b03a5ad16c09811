/*
 * Assembles a ShareTransferRepository. get() calls the constructor with a UserApi, TransferApi and
 * BeneficiaryApi from their providers, then sets Resources and Gson through
 * InjectTarget_MembersInjector, each wrapped in DoubleCheck.lazy. The constructor arguments are
 * resolved eagerly, while the two injected members are fetched only on the repository's first
 * get() on each lazy wrapper.
 */
package app.share;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.share.data.BeneficiaryApi;
import com.gartara.data.repository.share.data.TransferApi;
import com.gartara.data.repository.user.data.UserApi;

import app.di.injection.InjectTarget_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransferRepositoryFactory implements Factory<ShareTransferRepository> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<TransferApi> transferApiProvider;

  private final Provider<BeneficiaryApi> beneficiaryApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public TransferRepositoryFactory(Provider<UserApi> userApiProvider,
      Provider<TransferApi> transferApiProvider,
      Provider<BeneficiaryApi> beneficiaryApiProvider, Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider) {
    this.userApiProvider = userApiProvider;
    this.transferApiProvider = transferApiProvider;
    this.beneficiaryApiProvider = beneficiaryApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ShareTransferRepository get() {
    ShareTransferRepository instance = newInstance(userApiProvider.get(), transferApiProvider.get(), beneficiaryApiProvider.get());
    // Member injection runs after construction, so the repository's constructor cannot use
    // Resources or Gson; they are available only once both inject calls have run.
    InjectTarget_MembersInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resourcesProvider));
    InjectTarget_MembersInjector.injectGson(instance, dagger.internal.DoubleCheck.lazy(gsonProvider));
    return instance;
  }

  public static TransferRepositoryFactory create(Provider<UserApi> userApiProvider,
      Provider<TransferApi> transferApiProvider, Provider<BeneficiaryApi> beneficiaryApiProvider,
      Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
    return new TransferRepositoryFactory(userApiProvider, transferApiProvider, beneficiaryApiProvider, resourcesProvider, gsonProvider);
  }

  /**
   * Performs construction only; code that calls it directly must inject Resources and Gson itself
   * if the repository needs them.
   */
  public static ShareTransferRepository newInstance(UserApi userApi, TransferApi transferApi,
      BeneficiaryApi beneficiaryApi) {
    return new ShareTransferRepository(userApi, transferApi, beneficiaryApi);
  }
}
