package banners;

import app.repository.MerchantRepository;

import rt.e_2;

import xt.a_2;

/**
 * Builds a new BannerRepository on every get(), pulling a fresh MerchantRepository from the
 * provider each time.
 */
public final class BannerRepositoryFactory implements e_2<BannerRepository> {
  private final a_2<MerchantRepository> provider;

  public BannerRepositoryFactory(a_2<MerchantRepository> provider) {
    this.provider = provider;
  }

  public static BannerRepositoryFactory create(a_2<MerchantRepository> provider) {
    return new BannerRepositoryFactory(provider);
  }

  public static BannerRepository newInstance(MerchantRepository merchantRepository) {
    return new BannerRepository(merchantRepository);
  }

  @Override
  public BannerRepository get() {
    // Asks the provider for the repository only when get() is called, not when the factory is
    // built.
    return newInstance(provider.get());
  }
}
