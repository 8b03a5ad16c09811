/*
 * Builds UserTypeRepositoryImpl for Dagger; it has no dependencies, so one shared factory serves
 * all callers.
 */
package com.gartara.auth.data.repository;

import dagger.internal.Factory;

public final class UserTypeRepositoryImpl_Factory implements Factory<UserTypeRepositoryImpl> {
  @Override
  public UserTypeRepositoryImpl get() {
    return newInstance();
  }

  public static UserTypeRepositoryImpl_Factory create() {
    // The holder class is initialised on first access, giving one lazily created factory; get
    // still makes a new repository each call.
    return InstanceHolder.INSTANCE;
  }

  public static UserTypeRepositoryImpl newInstance() {
    return new UserTypeRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final UserTypeRepositoryImpl_Factory INSTANCE = new UserTypeRepositoryImpl_Factory();
  }
}
