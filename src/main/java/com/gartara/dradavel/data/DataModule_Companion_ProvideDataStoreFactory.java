/*
 * Exposes DataModule.Companion's PreferenceStore binding to Dagger. get asks the stored Context
 * provider for a context, and provideDataStore hands it to the module method. The module's result
 * then passes through the null check described below before it is returned.
 */
package com.gartara.dradavel.data;

import android.content.Context;

import app.datastore.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_Companion_ProvideDataStoreFactory implements Factory<PreferenceStore> {
  private final javax.inject.Provider<Context> contextProvider;

  public DataModule_Companion_ProvideDataStoreFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Only wraps the provider; no Context is requested until get runs.
   */
  public static DataModule_Companion_ProvideDataStoreFactory create(javax.inject.Provider<Context> contextProvider) {
    return new DataModule_Companion_ProvideDataStoreFactory(contextProvider);
  }

  public static PreferenceStore provideDataStore(Context context) {
    // The module result passes through Preconditions.checkNotNullFromProvides before it is returned, so callers only ever get what
    // that call yields.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideDataStore(context));
  }

  @Override
  public PreferenceStore get() {
    // A fresh Context is fetched on each get, and the module method is called again every time.
    return provideDataStore(contextProvider.get());
  }
}
