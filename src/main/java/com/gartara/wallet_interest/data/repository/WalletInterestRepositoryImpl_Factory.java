/*
 * Builds WalletInterestRepositoryImpl for Dagger from two providers: the remote service and the
 * local WalletInterestStore. get() resolves both on every call and passes them to newInstance,
 * which calls the constructor directly. Nothing is cached, and neither provider is touched until
 * get() runs.
 */
package com.gartara.wallet_interest.data.repository;

import com.gartara.wallet_interest.data.local.WalletInterestStore;
import com.gartara.wallet_interest.data.remote.WalletInterestRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletInterestRepositoryImpl_Factory implements Factory<WalletInterestRepositoryImpl> {
  private final Provider<WalletInterestRemoteService> remoteSourceProvider;

  private final Provider<WalletInterestStore> localSourceProvider;

  public WalletInterestRepositoryImpl_Factory(
      Provider<WalletInterestRemoteService> remoteSourceProvider,
      Provider<WalletInterestStore> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public WalletInterestRepositoryImpl get() {
    // Java evaluates arguments left to right, so the remote service is requested before the local
    // store; this order matters only if either provider has side effects.
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get());
  }

  public static WalletInterestRepositoryImpl_Factory create(
      Provider<WalletInterestRemoteService> remoteSourceProvider,
      Provider<WalletInterestStore> localSourceProvider) {
    return new WalletInterestRepositoryImpl_Factory(remoteSourceProvider, localSourceProvider);
  }

  /**
   * Argument order must match the constructor: remote source first, local source second.
   */
  public static WalletInterestRepositoryImpl newInstance(WalletInterestRemoteService remoteSource,
      WalletInterestStore localSource) {
    return new WalletInterestRepositoryImpl(remoteSource, localSource);
  }
}
