package app.support;

import app.support3.SupportInfoRepository;

import rt.e_2;

import xt.a_2;

/**
 * Each get() wraps the provider's SupportInfoRepository in a new SupportInfoRepositoryImpl, so no
 * instance is reused.
 */
public final class DataSourceFactory implements e_2<SupportInfoRepositoryImpl> {
  private final a_2<SupportInfoRepository> sourceProvider;

  public DataSourceFactory(a_2<SupportInfoRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SupportInfoRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static DataSourceFactory create(a_2<SupportInfoRepository> sourceProvider) {
    return new DataSourceFactory(sourceProvider);
  }

  public static SupportInfoRepositoryImpl newInstance(SupportInfoRepository source) {
    return new SupportInfoRepositoryImpl(source);
  }
}
