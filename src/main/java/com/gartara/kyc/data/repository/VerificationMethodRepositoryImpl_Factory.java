/*
 * Builds VerificationMethodRepositoryImpl objects for Dagger; each get() takes a
 * DocumentRetrofitService from the held provider and hands it to the constructor through
 * newInstance.
 */
package com.gartara.kyc.data.repository;

import com.gartara.kyc.data.remote.DocumentRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationMethodRepositoryImpl_Factory implements Factory<VerificationMethodRepositoryImpl> {
  /**
   * Same DocumentRetrofitService type that DocumentRepositoryImpl_Factory depends on; this factory
   * reads it only inside get().
   */
  private final Provider<DocumentRetrofitService> documentRemoteServiceProvider;

  public VerificationMethodRepositoryImpl_Factory(
      Provider<DocumentRetrofitService> documentRemoteServiceProvider) {
    this.documentRemoteServiceProvider = documentRemoteServiceProvider;
  }

  @Override
  public VerificationMethodRepositoryImpl get() {
    return newInstance(documentRemoteServiceProvider.get());
  }

  public static VerificationMethodRepositoryImpl_Factory create(
      Provider<DocumentRetrofitService> documentRemoteServiceProvider) {
    return new VerificationMethodRepositoryImpl_Factory(documentRemoteServiceProvider);
  }

  /**
   * Can be called without a provider; the service is passed through unchecked.
   */
  public static VerificationMethodRepositoryImpl newInstance(
      DocumentRetrofitService documentRemoteService) {
    return new VerificationMethodRepositoryImpl(documentRemoteService);
  }
}
