package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Provider for the SharedPreferences from provideWalletPrefs, despite the class name.
 */
public final class UserPreferencesFactory implements e_2<SharedPreferences> {
  private final PreferencesModule module;

  private final a_2<Context> contextProvider;

  public UserPreferencesFactory(PreferencesModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideUserPreferences(module, contextProvider.get());
  }

  public static UserPreferencesFactory create(PreferencesModule module,
      a_2<Context> contextProvider) {
    return new UserPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideUserPreferences(PreferencesModule instance,
      Context context) {
    // The module's result passes through j_2.f before it is returned.
    return j_2.f(instance.provideWalletPrefs(context));
  }
}
