package topup3;

import app.repository.TopUpRepository;

import rt.e_2;

import xt.a_2;

/**
 * Builds a new TopUpHolder on every get() from whatever the TopUpRepository provider hands out at
 * that moment.
 */
public final class TopUpHolderFactory implements e_2<TopUpHolder> {
  private final a_2<TopUpRepository> provider;

  public TopUpHolderFactory(a_2<TopUpRepository> provider) {
    this.provider = provider;
  }

  public static TopUpHolderFactory create(a_2<TopUpRepository> provider) {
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
