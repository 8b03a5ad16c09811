/*
 * Supplies TopUpHolder instances: each get() resolves the stored TopUpRepository provider and
 * builds a new holder through newInstance, which also serves callers that already have a
 * repository.
 */
package topup3;

import app.repository.TopUpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUpHolderFactory implements Factory<TopUpHolder> {
  private final Provider<TopUpRepository> provider;

  public TopUpHolderFactory(Provider<TopUpRepository> provider) {
    this.provider = provider;
  }

  public static TopUpHolderFactory create(Provider<TopUpRepository> provider) {
    return new TopUpHolderFactory(provider);
  }

  public static TopUpHolder newInstance(TopUpRepository topUpRepository) {
    return new TopUpHolder(topUpRepository);
  }

  @Override
  public TopUpHolder get() {
    return newInstance(provider.get());
  }
}
