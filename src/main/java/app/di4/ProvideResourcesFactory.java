/*
 * Supplies the application's Resources by handing the Application from its provider to the
 * module's provideResources method. Nothing is cached here: each get() resolves the Application
 * again and calls the module again.
 */
package app.di4;

import android.app.Application;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideResourcesFactory implements Factory<Resources> {
  /**
   * Holds the module whose provideResources does the actual work; it is fixed at construction,
   * while the Application is looked up on each call.
   */
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ProvideResourcesFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, applicationProvider.get());
  }

  public static ProvideResourcesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ProvideResourcesFactory(module, applicationProvider);
  }

  public static Resources provideResources(AppModule instance, Application application) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(application));
  }
}
