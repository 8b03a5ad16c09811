package app.inject;

import android.app.Application;

import analytics.CompositeAnalyticsProvider;

import rt.e_2;
import rt.j_2;

import xt.a_2;

/**
 * Factory that asks the module for the analytics provider built from the application.
 */
public final class ProvideClientFactory implements e_2<CompositeAnalyticsProvider> {
  private final AppModule module;

  private final a_2<Application> applicationProvider;

  public ProvideClientFactory(AppModule module, a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ProvideClientFactory create(AppModule module,
      a_2<Application> applicationProvider) {
    return new ProvideClientFactory(module, applicationProvider);
  }

  public static CompositeAnalyticsProvider provideInstance(AppModule module,
      Application application) {
    // j_2.f wraps the module result before it is returned; a changed module method must still
    // return a value it accepts.
    return j_2.f(module.provideStorage(application));
  }

  @Override
  public CompositeAnalyticsProvider get() {
    return provideInstance(module, applicationProvider.get());
  }
}
