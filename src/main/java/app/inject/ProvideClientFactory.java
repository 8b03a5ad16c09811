/*
 * Turns the AppModule method provideStorage into a Dagger factory for CompositeAnalyticsProvider.
 * get() resolves the Application and passes it, with the stored module, to provideInstance. The
 * module is held directly rather than through a provider, so every call uses the same module
 * object.
 */
package app.inject;

import android.app.Application;

import analytics.CompositeAnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideClientFactory implements Factory<CompositeAnalyticsProvider> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideClientFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ProvideClientFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ProvideClientFactory(module, applicationProvider);
  }

  public static CompositeAnalyticsProvider provideInstance(AppModule module,
      Application application) {
    // Preconditions.checkNotNullFromProvides wraps the module result before it is returned; a changed module method must still
    // return a value it accepts.
    return Preconditions.checkNotNullFromProvides(module.provideStorage(application));
  }

  /**
   * Nothing is cached here, so each call runs provideStorage again.
   */
  @Override
  public CompositeAnalyticsProvider get() {
    return provideInstance(module, applicationProvider.get());
  }
}
