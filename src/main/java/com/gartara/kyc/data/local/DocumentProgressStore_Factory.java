/*
 * Supplies DocumentProgressStore objects with no dependencies; get() and newInstance() construct a
 * new store on every call, while create() returns one shared factory.
 */
package com.gartara.kyc.data.local;

import dagger.internal.Factory;

public final class DocumentProgressStore_Factory implements Factory<DocumentProgressStore> {
  @Override
  public DocumentProgressStore get() {
    return newInstance();
  }

  public static DocumentProgressStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DocumentProgressStore newInstance() {
    return new DocumentProgressStore();
  }

  /**
   * Loaded by the JVM on the first create() call.
   */
  private static final class InstanceHolder {
    private static final DocumentProgressStore_Factory INSTANCE = new DocumentProgressStore_Factory();
  }
}
