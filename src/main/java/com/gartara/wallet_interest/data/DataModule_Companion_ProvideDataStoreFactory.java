/*
 * Supplies a PreferenceStore to Dagger by taking a Context from its provider and handing it to
 * DataModule.Companion.provideDataStore. get() repeats that on every call and keeps no instance of
 * its own.
 */
package com.gartara.wallet_interest.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.datastore.PreferenceStore;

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

  /**
   * Static, so a component can call it directly with a Context it already has.
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so
   * consumers never receive null.
   */
  public static PreferenceStore provideDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideDataStore(context));
  }
}
