package topup3;

import app.repository.TopUpRepository;

import rt.e_2;

import xt.a_2;

/**
 * Builds a new SetPendingTopUpUseCase on every get(), backed by the TopUpRepository the provider
 * supplies.
 */
public final class SetPendingTopUpUseCaseFactory implements e_2<SetPendingTopUpUseCase> {
  private final a_2<TopUpRepository> provider;

  public SetPendingTopUpUseCaseFactory(a_2<TopUpRepository> provider) {
    this.provider = provider;
  }

  public static SetPendingTopUpUseCaseFactory create(a_2<TopUpRepository> provider) {
    return new SetPendingTopUpUseCaseFactory(provider);
  }

  public static SetPendingTopUpUseCase newInstance(TopUpRepository topUpRepository) {
    return new SetPendingTopUpUseCase(topUpRepository);
  }

  @Override
  public SetPendingTopUpUseCase get() {
    // Resolves the repository only now, so creating this factory does not force the repository to
    // be built.
    return newInstance(provider.get());
  }
}
