/*
 * Wraps a SupportInfoRepository in a new SupportInfoRepositoryImpl on each get(), taking the
 * repository from the stored provider at call time.
 */
package app.support;

import app.support3.SupportInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<SupportInfoRepositoryImpl> {
  private final Provider<SupportInfoRepository> sourceProvider;

  public DataSourceFactory(Provider<SupportInfoRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SupportInfoRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static DataSourceFactory create(Provider<SupportInfoRepository> sourceProvider) {
    return new DataSourceFactory(sourceProvider);
  }

  /**
   * Lets callers build the implementation directly from a repository they already hold, without
   * going through a provider.
   */
  public static SupportInfoRepositoryImpl newInstance(SupportInfoRepository source) {
    return new SupportInfoRepositoryImpl(source);
  }
}
