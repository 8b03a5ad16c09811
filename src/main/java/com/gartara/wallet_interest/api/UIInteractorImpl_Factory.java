/*
 * Creates UIInteractorImpl objects, which need no dependencies. create returns one shared factory
 * kept in a holder class that Java initializes on first access, while each get call constructs a
 * new UIInteractorImpl.
 */
package com.gartara.wallet_interest.api;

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
