/*
 * Supplies a GetShareEnabledUseCase around a share repository. The provider is read only in get(),
 * and every get() constructs a separate use case instance.
 */
package app.di.providers3;

import app.repository.ShareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectFactory implements Factory<GetShareEnabledUseCase> {
  private final Provider<ShareRepository> provider;

  public ObjectFactory(Provider<ShareRepository> provider) {
    this.provider = provider;
  }

  public static ObjectFactory create(Provider<ShareRepository> provider) {
    return new ObjectFactory(provider);
  }

  /**
   * Usable without a factory when the repository is already available.
   */
  public static GetShareEnabledUseCase newInstance(ShareRepository shareRepository) {
    return new GetShareEnabledUseCase(shareRepository);
  }

  @Override
  public GetShareEnabledUseCase get() {
    return newInstance(provider.get());
  }
}
