/*
 * Supplies a SharedPreferences for Dagger by resolving a Context and passing it to
 * PreferencesModule.provideSharePrefs. SecurePreferencesFactory and UserPreferencesFactory have
 * the same shape but call provideUserPrefs and provideWalletPrefs instead.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DefaultPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public DefaultPreferencesFactory(PreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context provider is resolved on every call and nothing is cached here.
    return provideDefaultPreferences(module, contextProvider.get());
  }

  public static DefaultPreferencesFactory create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new DefaultPreferencesFactory(module, contextProvider);
  }

  /**
   * Static form that takes an already resolved Context instead of a provider.
   */
  public static SharedPreferences provideDefaultPreferences(PreferencesModule instance,
      Context context) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSharePrefs(context));
  }
}
