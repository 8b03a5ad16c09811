/*
 * Supplies SetPendingTopUpUseCase instances. The TopUpRepository provider is stored when the
 * factory is made, and each get() resolves it and builds a new use case through newInstance, which
 * can also be called directly with a repository.
 */
package topup3;

import app.repository.TopUpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPendingTopUpUseCaseFactory implements Factory<SetPendingTopUpUseCase> {
  private final Provider<TopUpRepository> provider;

  public SetPendingTopUpUseCaseFactory(Provider<TopUpRepository> provider) {
    this.provider = provider;
  }

  public static SetPendingTopUpUseCaseFactory create(Provider<TopUpRepository> provider) {
    return new SetPendingTopUpUseCaseFactory(provider);
  }

  public static SetPendingTopUpUseCase newInstance(TopUpRepository topUpRepository) {
    return new SetPendingTopUpUseCase(topUpRepository);
  }

  @Override
  public SetPendingTopUpUseCase get() {
    return newInstance(provider.get());
  }
}
