/*
 * Builds GetFeesUseCase for Dagger from a FeesApi and an AccountRepository2. The constructor and
 * create store the two providers; get resolves them in that order and passes both to newInstance.
 */
package app.deposit.usecases;

import pay.api.AccountRepository2;
import pay.api.FeesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<GetFeesUseCase> {
  private final Provider<FeesApi> sourceProvider;

  private final Provider<AccountRepository2> configProvider;

  public RepositoryFactory(Provider<FeesApi> sourceProvider,
      Provider<AccountRepository2> configProvider) {
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  public static RepositoryFactory create(Provider<FeesApi> sourceProvider,
      Provider<AccountRepository2> configProvider) {
    return new RepositoryFactory(sourceProvider, configProvider);
  }

  /**
   * Parameter names source and config receive the fees API and the account repository; they reach
   * the constructor by position.
   */
  public static GetFeesUseCase newInstance(FeesApi source, AccountRepository2 config) {
    return new GetFeesUseCase(source, config);
  }

  @Override
  public GetFeesUseCase get() {
    return newInstance(sourceProvider.get(), configProvider.get());
  }
}
