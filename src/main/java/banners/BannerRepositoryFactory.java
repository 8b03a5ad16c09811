/*
 * Supplies a BannerRepository built from a MerchantRepository. The provider is stored when the
 * factory is made, and each get() resolves it and passes the result to newInstance, producing a
 * new repository.
 */
package banners;

import app.repository.MerchantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerRepositoryFactory implements Factory<BannerRepository> {
  private final Provider<MerchantRepository> provider;

  public BannerRepositoryFactory(Provider<MerchantRepository> provider) {
    this.provider = provider;
  }

  public static BannerRepositoryFactory create(Provider<MerchantRepository> provider) {
    return new BannerRepositoryFactory(provider);
  }

  public static BannerRepository newInstance(MerchantRepository merchantRepository) {
    return new BannerRepository(merchantRepository);
  }

  @Override
  public BannerRepository get() {
    return newInstance(provider.get());
  }
}
