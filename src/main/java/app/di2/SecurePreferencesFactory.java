package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for the SharedPreferences from provideUserPrefs, separate from the other preference
 * factories.
 */
public final class SecurePreferencesFactory implements e_2<SharedPreferences> {
  private final PreferencesModule module;

  private final a_2<Context> contextProvider;

  public SecurePreferencesFactory(PreferencesModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSecurePreferences(module, contextProvider.get());
  }

  public static SecurePreferencesFactory create(PreferencesModule module,
      a_2<Context> contextProvider) {
    return new SecurePreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSecurePreferences(PreferencesModule instance,
      Context context) {
    // The module's result passes through j_2.f before it is returned.
    return j_2.f(instance.provideUserPrefs(context));
  }
}
