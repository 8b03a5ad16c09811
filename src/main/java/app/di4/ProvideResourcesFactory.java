package app.di4;

import android.app.Application;
import android.content.res.Resources;
import rt.e_2;
import rt.j_2;
import xt.a_2;

/**
 * Supplies Resources through AppModule, using the Application from the provider.
 */
public final class ProvideResourcesFactory implements e_2<Resources> {
  private final AppModule module;

  private final a_2<Application> applicationProvider;

  public ProvideResourcesFactory(AppModule module, a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    // The module is held directly and the Application is resolved lazily on each call.
    return provideResources(module, applicationProvider.get());
  }

  public static ProvideResourcesFactory create(AppModule module,
      a_2<Application> applicationProvider) {
    return new ProvideResourcesFactory(module, applicationProvider);
  }

  public static Resources provideResources(AppModule instance, Application application) {
    // The module's result passes through j_2.f before it is returned.
    return j_2.f(instance.provideResources(application));
  }
}
