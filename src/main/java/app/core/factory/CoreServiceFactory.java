/*
 * Creates BusinessTripRepositoryImpl for Dagger around the BusinessTripRepository taken from its
 * one stored provider. The constructor and create only hold that provider; get resolves it on
 * every call and builds a new implementation through newInstance.
 */
package app.core.factory;

import app.data.businesstrip.BusinessTripRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreServiceFactory implements Factory<BusinessTripRepositoryImpl> {
  private final Provider<BusinessTripRepository> provider;

  public CoreServiceFactory(Provider<BusinessTripRepository> provider) {
    this.provider = provider;
  }

  public static CoreServiceFactory create(Provider<BusinessTripRepository> provider) {
    return new CoreServiceFactory(provider);
  }

  public static BusinessTripRepositoryImpl newInstance(BusinessTripRepository provider) {
    return new BusinessTripRepositoryImpl(provider);
  }

  @Override
  public BusinessTripRepositoryImpl get() {
    return newInstance(provider.get());
  }
}
