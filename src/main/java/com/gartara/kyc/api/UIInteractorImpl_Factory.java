/*
 * Supplies UIInteractorImpl objects, which need no inputs: create returns one shared factory held
 * in InstanceHolder, and get builds a new instance on every call.
 */
package com.gartara.kyc.api;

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

  private static final class InstanceHolder {
    private static final UIInteractorImpl_Factory INSTANCE = new UIInteractorImpl_Factory();
  }
}
