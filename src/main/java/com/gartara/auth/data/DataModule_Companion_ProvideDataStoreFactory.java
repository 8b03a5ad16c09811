/*
 * Supplies a PreferenceStore to Dagger: get asks the injected provider for a Context and passes it
 * through the static provideDataStore, which delegates to DataModule.Companion.provideDataStore.
 */
package com.gartara.auth.data;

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
    // Dagger's check throws NullPointerException if the module returns null, so no caller ever
    // receives a null store.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideDataStore(context));
  }
}
