/*
 * Builds DataBundleRepositoryImpl objects from a DataBundleRetrofitService and a
 * WalletDependencies object. get() draws one of each from the two providers, remote service first,
 * and newInstance passes them to the constructor in that same order. The static create and
 * newInstance give the same construction to callers that hold providers or values directly.
 */
package com.gartara.buydata.data.repository;

import com.gartara.buydata.data.remote.DataBundleRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.wallet10.WalletDependencies;

public final class DataBundleRepositoryImpl_Factory implements Factory<DataBundleRepositoryImpl> {
  private final Provider<DataBundleRetrofitService> remoteServiceProvider;

  /**
   * Despite its field name, this provider yields the WalletDependencies value that becomes the
   * constructor's second argument.
   */
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public DataBundleRepositoryImpl_Factory(
      Provider<DataBundleRetrofitService> remoteServiceProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public DataBundleRepositoryImpl get() {
    // Both providers are queried again on each call, so every call yields a new repository.
    return newInstance(remoteServiceProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static DataBundleRepositoryImpl_Factory create(
      Provider<DataBundleRetrofitService> remoteServiceProvider,
      Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new DataBundleRepositoryImpl_Factory(remoteServiceProvider, legacyBridgeManagerProvider);
  }

  public static DataBundleRepositoryImpl newInstance(
      DataBundleRetrofitService remoteService, WalletDependencies legacyBridgeManager) {
    return new DataBundleRepositoryImpl(remoteService, legacyBridgeManager);
  }
}
