/*
 * Supplies ISDNIdentityVerificationRepositoryImpl to Dagger, each instance built around an
 * ISDNIdentityVerificationRetrofitService that get() reads from the held provider.
 */
package com.gartara.kyc.data.repository;

import com.gartara.kyc.data.remote.ISDNIdentityVerificationRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ISDNIdentityVerificationRepositoryImpl_Factory implements Factory<ISDNIdentityVerificationRepositoryImpl> {
  /**
   * Kept as a provider rather than a service, so resolution is deferred until get() and repeated
   * on every call.
   */
  private final Provider<ISDNIdentityVerificationRetrofitService> remoteSourceProvider;

  public ISDNIdentityVerificationRepositoryImpl_Factory(
      Provider<ISDNIdentityVerificationRetrofitService> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public ISDNIdentityVerificationRepositoryImpl get() {
    return newInstance(remoteSourceProvider.get());
  }

  public static ISDNIdentityVerificationRepositoryImpl_Factory create(
      Provider<ISDNIdentityVerificationRetrofitService> remoteSourceProvider) {
    return new ISDNIdentityVerificationRepositoryImpl_Factory(remoteSourceProvider);
  }

  /**
   * Static path taking an already resolved service, which is passed directly to the constructor
   * without a null check.
   */
  public static ISDNIdentityVerificationRepositoryImpl newInstance(
      ISDNIdentityVerificationRetrofitService remoteSource) {
    return new ISDNIdentityVerificationRepositoryImpl(remoteSource);
  }
}
