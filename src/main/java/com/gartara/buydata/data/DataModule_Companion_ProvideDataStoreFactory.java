/*
 * Supplies a PreferenceStore by taking a Context from the held provider on each get() call and
 * letting DataModule.Companion build the store from it.
 */
package com.gartara.buydata.data;

import android.content.Context;

import app.datastore.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideDataStoreFactory implements Factory<PreferenceStore> {
  private final Provider<Context> contextProvider;

  public DataModule_Companion_ProvideDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    return provideDataStore(contextProvider.get());
  }

  public static DataModule_Companion_ProvideDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new DataModule_Companion_ProvideDataStoreFactory(contextProvider);
  }

  public static PreferenceStore provideDataStore(Context context) {
    // If the companion returns null, a NullPointerException is thrown here instead of a null store
    // being injected.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideDataStore(context));
  }
}
