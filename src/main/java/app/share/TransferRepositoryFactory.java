package app.share;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.gartara.data.repository.share.data.BeneficiaryApi;
import com.gartara.data.repository.share.data.TransferApi;
import com.gartara.data.repository.user.data.UserApi;

import app.di.injection.InjectTarget_MembersInjector;

import rt.e_2;
import xt.a_2;

/**
 * Produces a ShareTransferRepository. Three APIs go to its constructor, and Resources and Gson are
 * injected as members afterwards.
 */
public final class TransferRepositoryFactory implements e_2<ShareTransferRepository> {
  private final a_2<UserApi> userApiProvider;

  private final a_2<TransferApi> transferApiProvider;

  private final a_2<BeneficiaryApi> beneficiaryApiProvider;

  private final a_2<Resources> resourcesProvider;

  private final a_2<Gson> gsonProvider;

  public TransferRepositoryFactory(a_2<UserApi> userApiProvider,
      a_2<TransferApi> transferApiProvider,
      a_2<BeneficiaryApi> beneficiaryApiProvider, a_2<Resources> resourcesProvider,
      a_2<Gson> gsonProvider) {
    this.userApiProvider = userApiProvider;
    this.transferApiProvider = transferApiProvider;
    this.beneficiaryApiProvider = beneficiaryApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ShareTransferRepository get() {
    // Resources and Gson are set only after the constructor returns, so the repository's
    // constructor cannot rely on either. Both injections must run before the instance is returned.
    ShareTransferRepository instance = newInstance(userApiProvider.get(), transferApiProvider.get(), beneficiaryApiProvider.get());
    InjectTarget_MembersInjector.injectResources(instance, rt.d_2.a(resourcesProvider));
    InjectTarget_MembersInjector.injectGson(instance, rt.d_2.a(gsonProvider));
    return instance;
  }

  public static TransferRepositoryFactory create(a_2<UserApi> userApiProvider,
      a_2<TransferApi> transferApiProvider, a_2<BeneficiaryApi> beneficiaryApiProvider,
      a_2<Resources> resourcesProvider, a_2<Gson> gsonProvider) {
    return new TransferRepositoryFactory(userApiProvider, transferApiProvider, beneficiaryApiProvider, resourcesProvider, gsonProvider);
  }

  /**
   * The returned repository has neither Resources nor Gson injected yet.
   */
  public static ShareTransferRepository newInstance(UserApi userApi, TransferApi transferApi,
      BeneficiaryApi beneficiaryApi) {
    return new ShareTransferRepository(userApi, transferApi, beneficiaryApi);
  }
}
