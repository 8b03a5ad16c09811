/*
 * Builds DataStoreManagerImpl from an Android Context supplied by the stored provider. get creates
 * a new instance on each call, leaving any sharing to the component's scoping.
 */
package com.gartara.kyc.core.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreManagerImpl_Factory implements Factory<DataStoreManagerImpl> {
  private final Provider<Context> contextProvider;

  public DataStoreManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DataStoreManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new DataStoreManagerImpl_Factory(contextProvider);
  }

  /**
   * Static so a caller that already holds a Context can construct the manager without a provider.
   */
  public static DataStoreManagerImpl newInstance(Context context) {
    return new DataStoreManagerImpl(context);
  }

  @Override
  public DataStoreManagerImpl get() {
    return newInstance(contextProvider.get());
  }
}
