package core;

import app.injection2.Logger2;

/**
 * Members injector for the CoreManager object: sets its logger (LoggerHolder).
 */
public final class CoreManagerInjector {
  private CoreManagerInjector() {
  }

  public static void inject(CoreManager instance, Logger2 logger) {
    instance.setLogger(logger);
  }
}
