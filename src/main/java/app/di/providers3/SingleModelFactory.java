/*
 * The pay repository is taken from its provider only when get() runs, not when the factory or
 * create builds the factory.
 */
package app.di.providers3;

import app.repository.PayRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GetPaySolraBexUseCase around the pay repository, creating a new instance for
 * each get() call.
 */
public final class SingleModelFactory implements Factory<GetPaySolraBexUseCase> {
  private final Provider<PayRepository> provider;

  public SingleModelFactory(Provider<PayRepository> provider) {
    this.provider = provider;
  }

  public static SingleModelFactory create(Provider<PayRepository> provider) {
    return new SingleModelFactory(provider);
  }

  /**
   * Static path for callers that already have a PayRepository, bypassing the stored provider
   * entirely.
   */
  public static GetPaySolraBexUseCase newInstance(PayRepository payRepository) {
    return new GetPaySolraBexUseCase(payRepository);
  }

  @Override
  public GetPaySolraBexUseCase get() {
    return newInstance(provider.get());
  }
}
