/*
 * Dagger factory for PreferenceStore: get() reads a Context and passes it to
 * AppModule.provideDataStore.
 */
package app.di3;

import android.content.Context;

import app.datastore.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseProvider implements Factory<PreferenceStore> {
  private final AppModule module;

  private final Provider<Context> context;

  public DatabaseProvider(AppModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static DatabaseProvider create(AppModule module, Provider<Context> context) {
    return new DatabaseProvider(module, context);
  }

  public static PreferenceStore provideDatabase(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(context));
  }

  @Override
  public PreferenceStore get() {
    // AppComponent2 and FeatureComponent each wrap this in their own DoubleCheck, so each
    // component caches its own result.
    return provideDatabase(module, context.get());
  }
}
