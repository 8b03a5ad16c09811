/*
 * Supplies UIInteractorImpl objects that need no dependencies; create() hands back one shared
 * factory, yet each get() call builds a new instance.
 */
package com.gartara.buydata.api;

import dagger.internal.Factory;

public final class UIInteractorImpl_Factory implements Factory<UIInteractorImpl> {
  @Override
  public UIInteractorImpl get() {
    return newInstance();
  }

  public static UIInteractorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UIInteractorImpl newInstance() {
    return new UIInteractorImpl();
  }

  /**
   * Holder class delays building the shared factory until create() is first called, and the
   * class-loading rules make that creation happen once.
   */
  private static final class InstanceHolder {
    private static final UIInteractorImpl_Factory INSTANCE = new UIInteractorImpl_Factory();
  }
}
