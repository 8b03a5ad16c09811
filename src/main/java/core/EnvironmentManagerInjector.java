package core;

import app.environment.EnvironmentRepository;

/**
 * Members injector for the EnvironmentManager object: sets its environment source (ManagerHolder).
 */
public final class EnvironmentManagerInjector {
  private EnvironmentManagerInjector() {
  }

  public static void inject(EnvironmentManager instance, EnvironmentRepository environmentSource) {
    instance.setEnvironmentSource(environmentSource);
  }
}
