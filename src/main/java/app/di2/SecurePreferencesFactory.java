/*
 * Supplies a SharedPreferences for Dagger by resolving a Context and passing it to
 * PreferencesModule.provideUserPrefs. It has the same shape as DefaultPreferencesFactory and
 * UserPreferencesFactory, and only the module method differs.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecurePreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public SecurePreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved on every call, and this factory keeps no instance.
    return provideSecurePreferences(module, contextProvider.get());
  }

  public static SecurePreferencesFactory create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new SecurePreferencesFactory(module, contextProvider);
  }

  /**
   * Static form that takes an already resolved Context instead of a provider.
   */
  public static SharedPreferences provideSecurePreferences(PreferencesModule instance,
      Context context) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPrefs(context));
  }
}
