/*
 * Supplies NavigationManager objects through Dagger's Factory interface; each get() builds a new
 * one and needs no dependencies.
 */
package com.gartara.kyc.core.presentation.navigation;

import dagger.internal.Factory;

public final class NavigationManager_Factory implements Factory<NavigationManager> {
  @Override
  public NavigationManager get() {
    return newInstance();
  }

  public static NavigationManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationManager newInstance() {
    return new NavigationManager();
  }

  /**
   * Initialized by the JVM on the first create() call, so every caller shares one factory.
   */
  private static final class InstanceHolder {
    private static final NavigationManager_Factory INSTANCE = new NavigationManager_Factory();
  }
}
