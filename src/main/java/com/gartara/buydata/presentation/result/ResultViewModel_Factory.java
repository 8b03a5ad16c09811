/*
 * ResultViewModel has no dependencies, so create() returns one shared factory and each get()
 * builds a new view model.
 */
package com.gartara.buydata.presentation.result;

import dagger.internal.Factory;

public final class ResultViewModel_Factory implements Factory<ResultViewModel> {
  @Override
  public ResultViewModel get() {
    return newInstance();
  }

  public static ResultViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResultViewModel newInstance() {
    return new ResultViewModel();
  }

  /**
   * Holds the shared factory, which is created when create() first reaches this class.
   */
  private static final class InstanceHolder {
    private static final ResultViewModel_Factory INSTANCE = new ResultViewModel_Factory();
  }
}
